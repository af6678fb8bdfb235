/*
 * Binds ImageTextActivity's single titleBarView field to the title_bar view and clears it again on
 * unbind. unbind works once per binding and throws on a second call.
 */
package com.seldelin.scst.mvp.ui.serve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.Utils;

public class ImageTextActivity_ViewBinding<T extends ImageTextActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImageTextActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if title_bar is absent from source or is not a TitleBarView.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarView = null;

    this.target = null;
  }
}
