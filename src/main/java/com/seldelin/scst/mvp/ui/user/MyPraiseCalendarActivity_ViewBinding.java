/*
 * Binds MyPraiseCalendarActivity's recycler view and wires the tv_ok view to onViewClicked. Unbind
 * removes that listener and nulls both the field and the stored view, so neither the activity nor
 * the button is kept.
 */
package com.seldelin.scst.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class MyPraiseCalendarActivity_ViewBinding<T extends MyPraiseCalendarActivity> implements Unbinder {
  protected T target;

  private View okView;

  @UiThread
  public MyPraiseCalendarActivity_ViewBinding(final T activity, View source) {
    this.target = activity;

    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);

    View view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    this.okView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    this.okView.setOnClickListener(null);
    this.okView = null;

    this.target = null;
  }
}
