/*
 * Binds PhotoPagerActivity's four view fields and routes clicks on rl_left to setBackBtnClick.
 * unbind clears the fields, the click listener and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.seldelin.scst.mvp.ui.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.seldelin.scst.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoPagerActivity_ViewBinding<T extends PhotoPagerActivity> implements Unbinder {
  protected T target;

  private View backBtnView;

  @UiThread
  public PhotoPagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.allLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'allLayout'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlSearch'", RelativeLayout.class);
    backBtnView = Utils.findRequiredView(source, R.id.rl_left, "method 'setBackBtnClick'");
    // The debouncing listener ignores a click that arrives immediately after another, so a quick
    // double tap does not call setBackBtnClick twice.
    backBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.setBackBtnClick(source);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allLayout = null;
    target.tabs = null;
    target.viewpager = null;
    target.rlSearch = null;

    // The listener refers to the target, so it is removed from the view before the references are
    // dropped.
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
