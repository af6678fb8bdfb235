/*
 * Connects HomeFragment's view fields to its layout. The constructor looks up each id in the
 * source view and stores the view, cast to the field's type, and unbind clears them again.
 * Utils.findRequiredViewAsType fails with an error naming the field when a view is missing or has
 * the wrong type. Construction and unbind pair one to one: a second unbind finds target null and
 * throws.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.HomeActivityView;
import com.seldelin.scst.widget.HomeBannerView;
import com.seldelin.scst.widget.HomeCoverView;
import com.seldelin.scst.widget.HomeIconView;
import com.seldelin.scst.widget.HomeMsgCountView;
import com.seldelin.scst.widget.HomeNewsView;
import com.seldelin.scst.widget.HomePhotoView;
import com.seldelin.scst.widget.MySwipeRefreshLayout;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Kept until unbind sets it to null; that null is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each id-to-field pair here must match the @BindView annotation in HomeFragment. The quoted
    // text is used only to name the field in error messages.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.homeMsgCountView = Utils.findRequiredViewAsType(source, R.id.home_msg_view, "field 'homeMsgCountView'", HomeMsgCountView.class);
    // Generic widgets such as HomeBannerView<AdviceItem> are looked up by raw class, so their item
    // types are not checked here.
    target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner_view, "field 'homeBannerView'", HomeBannerView.class);
    target.homeIconView = Utils.findRequiredViewAsType(source, R.id.home_icon_view, "field 'homeIconView'", HomeIconView.class);
    target.homeNewsView = Utils.findRequiredViewAsType(source, R.id.home_news_view, "field 'homeNewsView'", HomeNewsView.class);
    target.homeCoverView = Utils.findRequiredViewAsType(source, R.id.homeCoverView, "field 'homeCoverView'", HomeCoverView.class);
    target.babyPhotoView = Utils.findRequiredViewAsType(source, R.id.homeBabyPhotoView, "field 'babyPhotoView'", HomePhotoView.class);
    target.homePhotoView = Utils.findRequiredViewAsType(source, R.id.homePhotoView, "field 'homePhotoView'", HomePhotoView.class);
    target.goodPhotoView = Utils.findRequiredViewAsType(source, R.id.goodPhotoView, "field 'goodPhotoView'", HomePhotoView.class);
    target.homeActivityView = Utils.findRequiredViewAsType(source, R.id.home_activity_view, "field 'homeActivityView'", HomeActivityView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, and any later use of one throws a
    // NullPointerException.
    target.refreshLayout = null;
    target.mScrollView = null;
    target.homeMsgCountView = null;
    target.homeBannerView = null;
    target.homeIconView = null;
    target.homeNewsView = null;
    target.homeCoverView = null;
    target.babyPhotoView = null;
    target.homePhotoView = null;
    target.goodPhotoView = null;
    target.homeActivityView = null;
  }
}
