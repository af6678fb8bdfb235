/*
 * Sets PhotoFragment's list recycler, header recycler and two label views from the inflated view,
 * and clears them on unbind. Each lookup throws if its id is missing or the view has another type,
 * and a second unbind throws IllegalStateException.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;

import butterknife.internal.Utils;

public class PhotoFragment_ViewBinding<T extends PhotoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The paged list is the CustomRecyclerView under R.id.recycler, while the header grid is the
    // plain RecyclerView under R.id.recycler_view.
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'listRecyclerView'", CustomRecyclerView.class);
    target.headerRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'headerRecyclerView'", RecyclerView.class);
    target.tvFirstTag = Utils.findRequiredViewAsType(source, R.id.tv_first_tag, "field 'tvFirstTag'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listRecyclerView = null;
    target.headerRecyclerView = null;
    target.tvFirstTag = null;
    target.tvTag = null;

    // Clearing target makes a later unbind fail at the null check above.
    this.target = null;
  }
}
