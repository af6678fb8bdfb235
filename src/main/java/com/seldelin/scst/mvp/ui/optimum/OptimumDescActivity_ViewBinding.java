/*
 * Binds the title bar and content text view of OptimumDescActivity by id at construction, and sets
 * both fields back to null in unbind.
 */
package com.seldelin.scst.mvp.ui.optimum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

public class OptimumDescActivity_ViewBinding<T extends OptimumDescActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OptimumDescActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    // The activity writes into tvContent in initData, so this lookup has to succeed first; a
    // missing view throws with the field name.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.titleBar = null;
    target.tvContent = null;

    this.target = null;
  }
}
