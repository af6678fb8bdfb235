/*
 * Binds and clears the three TextView fields of a ShareDialogFragment. The constructor looks each
 * view up by id under the given source view, and unbind sets the fields and the stored target back
 * to null.
 */
package com.seldelin.scst.mvp.ui.fragment.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class ShareDialogFragment_ViewBinding<T extends ShareDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShareDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing under source or the
    // view found is not a TextView.
    target.tvWxShare = Utils.findRequiredViewAsType(source, R.id.tv_wx_share, "field 'tvWxShare'", TextView.class);
    target.tvWxCircleShare = Utils.findRequiredViewAsType(source, R.id.tv_wx_circle_share, "field 'tvWxCircleShare'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWxShare = null;
    target.tvWxCircleShare = null;
    target.tvCancel = null;

    this.target = null;
  }
}
