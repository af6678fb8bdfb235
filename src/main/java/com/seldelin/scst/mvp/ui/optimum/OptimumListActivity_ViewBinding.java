/*
 * Attaches the title bar, recycler and hint overlay of OptimumListActivity to its fields by id,
 * and nulls all three in unbind.
 */
package com.seldelin.scst.mvp.ui.optimum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

public class OptimumListActivity_ViewBinding<T extends OptimumListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OptimumListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TitleBarView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", CustomRecyclerView.class);
    // initData reads toastLayout through showToastIfNeeded, so it must be bound before that; a
    // missing or mistyped view throws with the field name.
    target.toastLayout = Utils.findRequiredViewAsType(source, R.id.toast_layout, "field 'toastLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTopBar = null;
    target.mRecycler = null;
    target.toastLayout = null;

    this.target = null;
  }
}
