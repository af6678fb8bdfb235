/*
 * Connects CouponPullActivity's title bar and CustomRecyclerView fields to views in the given
 * source view, and sets them to null on unbind. Both lookups are required, so a layout missing
 * either id, or holding a different view type there, fails in the constructor.
 */
package com.seldelin.scst.mvp.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

public class CouponPullActivity_ViewBinding<T extends CouponPullActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CouponPullActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so only the first unbind succeeds and any later
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
