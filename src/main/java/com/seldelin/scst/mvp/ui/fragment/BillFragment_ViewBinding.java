/*
 * Binds BillFragment's recyclerview field to the R.id.recycler view found in the given root,
 * throwing if that view is missing or is not a CustomRecyclerView; unbind clears the field and the
 * stored target.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;

public class BillFragment_ViewBinding<T extends BillFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BillFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerview'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;

    this.target = null;
  }
}
