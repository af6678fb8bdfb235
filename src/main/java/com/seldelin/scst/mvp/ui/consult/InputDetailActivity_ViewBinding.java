/*
 * Butter Knife view binding for InputDetailActivity. The constructor finds the send label, input
 * field, btView and background layout under source and writes them into the activity, throwing
 * IllegalStateException when an id is missing or its view has the wrong type; unbind nulls them
 * and the target.
 */
package com.seldelin.scst.mvp.ui.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class InputDetailActivity_ViewBinding<T extends InputDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InputDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // btView is typed View, so no type check is needed.
    target.btView = Utils.findRequiredView(source, R.id.view_bt, "field 'btView'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSend = null;
    target.etInput = null;
    target.btView = null;
    target.layout = null;

    this.target = null;
  }
}
