/*
 * Assigns FindFragment's edit and search text views and its CustomRecyclerView from the given
 * root, throwing if any of them is missing or not of the expected class. unbind sets the three
 * fields and the stored target back to null.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.editView = Utils.findRequiredViewAsType(source, R.id.navigation_edit, "field 'editView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.navigation_search, "field 'searchView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editView = null;
    target.searchView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
