/*
 * Assigns ActiveRankFragment's four view fields from the given source view and sets them to null
 * on unbind. Each lookup is required, so the constructor fails if the layout lacks ll_data,
 * recy_view, ll_empty or empty_result, or holds another view type under one of them.
 * showActiveRank uses all four fields, so it relies on binding having run and unbind not yet.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;

public class ActiveRankFragment_ViewBinding<T extends ActiveRankFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ActiveRankFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llData = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.recyView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
    target.llEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.emptyResult = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_result, "field 'emptyResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so only the first unbind succeeds and a repeat
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llData = null;
    target.recyView = null;
    target.llEmpty = null;
    target.emptyResult = null;

    this.target = null;
  }
}
