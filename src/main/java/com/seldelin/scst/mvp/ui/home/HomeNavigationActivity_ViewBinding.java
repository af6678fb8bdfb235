/*
 * Looks up HomeNavigationActivity's title bar, swipe refresh layout and icon view by id and by
 * type, then writes them into the activity's fields. No click listeners are set. unbind nulls the
 * three fields and the target, so a second call throws.
 */
package com.seldelin.scst.mvp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.HomeIconView;
import com.seldelin.scst.widget.MySwipeRefreshLayout;
import com.seldelin.scst.widget.TitleBarView;

public class HomeNavigationActivity_ViewBinding<T extends HomeNavigationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeNavigationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    // Only the raw HomeIconView class is checked at runtime; the field's HomeIcon type argument is
    // not.
    target.homeIconView = Utils.findRequiredViewAsType(source, R.id.home_icon_view, "field 'homeIconView'", HomeIconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the references, so the activity no longer holds its views after unbinding.
    target.titleBarView = null;
    target.swipeRefreshLayout = null;
    target.homeIconView = null;

    this.target = null;
  }
}
