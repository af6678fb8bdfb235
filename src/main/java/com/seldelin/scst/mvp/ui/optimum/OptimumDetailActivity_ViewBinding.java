/*
 * Binds the header-capable recycler view of OptimumDetailActivity by id and clears it in unbind;
 * the activity looks up the header's own views itself.
 */
package com.seldelin.scst.mvp.ui.optimum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.headerview.HeaderRecyclerView;

public class OptimumDetailActivity_ViewBinding<T extends OptimumDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OptimumDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", HeaderRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind throws on a second call because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mRecycler = null;

    this.target = null;
  }
}
