/*
 * Connects the six view fields of a PicListAdapter holder to the views of one inflated grid item,
 * and clears them again in unbind. Five fields use type-checked lookups, while viewShow is fetched
 * as a plain View. A second unbind throws because target is already null.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;

import butterknife.internal.Utils;

public class PicListAdapter$Holder_ViewBinding<T extends PicListAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public PicListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvClicks = Utils.findRequiredViewAsType(source, R.id.tv_clicks, "field 'tvClicks'", TextView.class);
    target.tvPraises = Utils.findRequiredViewAsType(source, R.id.tv_praises, "field 'tvPraises'", TextView.class);
    // No class is checked for this field, so any view with this id satisfies it, but a missing id
    // still throws.
    target.viewShow = Utils.findRequiredView(source, R.id.view_show, "field 'viewShow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPic = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvClicks = null;
    target.tvPraises = null;
    target.viewShow = null;

    this.target = null;
  }
}
