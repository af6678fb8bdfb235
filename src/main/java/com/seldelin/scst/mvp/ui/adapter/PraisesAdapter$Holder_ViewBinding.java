/*
 * Connects the avatar, name and time fields of a PraisesAdapter holder to the views of one
 * inflated praise row, and clears them on unbind. The avatar must be a ShapeImageView, not just
 * any view, or the lookup throws. Calling unbind twice throws because target is nulled at the end.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.ShapeImageView;

import butterknife.internal.Utils;

public class PraisesAdapter$Holder_ViewBinding<T extends PraisesAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public PraisesAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ShapeImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;

    this.target = null;
  }
}
