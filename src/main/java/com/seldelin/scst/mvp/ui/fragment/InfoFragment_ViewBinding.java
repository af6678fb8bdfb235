/*
 * Assigns InfoFragment's nine view fields from the given source view and clears them again in
 * unbind. Each lookup fails with a message naming the field when the id is missing. btView uses
 * findRequiredView with no cast, because its field is a plain View. unbind works only once; a
 * second call throws because target is already null.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.Utils;

public class InfoFragment_ViewBinding<T extends InfoFragment> implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public InfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select_pic, "field 'ivSelect'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.layoutTheme = Utils.findRequiredViewAsType(source, R.id.ll_theme, "field 'layoutTheme'", LinearLayout.class);
    // The only lookup with no type check, since any View fits this field.
    target.btView = Utils.findRequiredView(source, R.id.view_bt, "field 'btView'");
    target.layoutBtm = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'layoutBtm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the fragment must not touch these fields, because each is now null.
    target.titleBarView = null;
    target.recyclerView = null;
    target.tvSend = null;
    target.ivSelect = null;
    target.etInput = null;
    target.tvTheme = null;
    target.layoutTheme = null;
    target.btView = null;
    target.layoutBtm = null;
  }
}
