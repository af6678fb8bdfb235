/*
 * Connects the title, time and amount text fields of a recharge record holder to the views of one
 * inflated row, and clears them on unbind. Each lookup throws if its id is missing or the view is
 * not a TextView. Because unbind nulls target at the end, a second call throws instead of silently
 * doing nothing.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;

import butterknife.internal.Utils;

public class RechargeRecordAdapter$WalletViewHolder_ViewBinding<T extends RechargeRecordAdapter.WalletViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeRecordAdapter$WalletViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.tempView = null;
    target.amountView = null;

    this.target = null;
  }
}
