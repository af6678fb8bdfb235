/*
 * Sets NewsItemFragment's recycler from the inflated view, throwing if the id is missing or of
 * another type, and clears it on unbind, which throws IllegalStateException if called twice.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;

import butterknife.internal.Utils;

public class NewsItemFragment_ViewBinding<T extends NewsItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewsItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'customRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customRecyclerView = null;

    // Clearing target marks the binding as spent for the check above.
    this.target = null;
  }
}
