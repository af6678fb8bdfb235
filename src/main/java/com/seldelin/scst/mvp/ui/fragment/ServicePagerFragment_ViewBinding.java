/*
 * Butter Knife binder for ServicePagerFragment: the constructor looks up the TabLayout and
 * ViewPager by id and assigns them to the fragment, and unbind clears both fields.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class ServicePagerFragment_ViewBinding<T extends ServicePagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ServicePagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Either lookup fails with an exception if the view is missing from source.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, as the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
  }
}
