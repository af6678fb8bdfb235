/*
 * Binds ActiveListFragment's single CustomRecyclerView field from the given source view and sets
 * it to null on unbind. The lookup is required, so a layout without custom_recycler_view fails at
 * construction. A second unbind throws, because target is already cleared.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;

public class ActiveListFragment_ViewBinding<T extends ActiveListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ActiveListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.customRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'customRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customRecyclerView = null;

    this.target = null;
  }
}
