/*
 * Connects CouponItemFragment's fields to the recycler, hint and get views in the given root,
 * throwing if any view is missing or of the wrong class. The hint and get views also send their
 * clicks to onViewClick through a DebouncingOnClickListener. Both views are kept in fields so that
 * unbind can remove those listeners before it clears everything else.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.CustomRecyclerView;

public class CouponItemFragment_ViewBinding<T extends CouponItemFragment> implements Unbinder {
  protected T target;

  private View view2131296501;

  private View view2131296487;

  @UiThread
  public CouponItemFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'customRecyclerView'", CustomRecyclerView.class);
    // hintView is declared as a plain View, so no cast is needed; getView below is cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.hint_layout, "field 'hintView' and method 'onViewClick'");
    target.hintView = view;
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_view, "field 'getView' and method 'onViewClick'");
    target.getView = Utils.castView(view, R.id.get_view, "field 'getView'", TextView.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customRecyclerView = null;
    target.hintView = null;
    target.getView = null;

    // The click listeners hold the target, so they are removed before the references are dropped.
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;

    this.target = null;
  }
}
