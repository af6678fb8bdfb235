/*
 * Wires the three text views of a WalletBalanceInfoAdapter.WalletViewHolder to its fields. The
 * constructor finds them by id in the row layout. unbind sets them to null and releases the
 * holder, so a repeated unbind throws.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class WalletBalanceInfoAdapter$WalletViewHolder_ViewBinding<T extends WalletBalanceInfoAdapter.WalletViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WalletBalanceInfoAdapter$WalletViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.startTemp = Utils.findRequiredViewAsType(source, R.id.start_temp, "field 'startTemp'", TextView.class);
    target.endTemp = Utils.findRequiredViewAsType(source, R.id.end_temp, "field 'endTemp'", TextView.class);
    // The layout id balance_view is stored in the holder field named balance.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance_view, "field 'balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {

      target.startTemp = null;
      target.endTemp = null;
      target.balance = null;

      this.target = null;
    }
  }
}
