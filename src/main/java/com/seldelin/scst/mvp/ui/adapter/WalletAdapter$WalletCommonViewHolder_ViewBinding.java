/*
 * Wires the six views of a WalletAdapter.WalletCommonViewHolder to its fields. The constructor
 * finds each view in the item layout by resource id and stores it in the holder. unbind sets those
 * fields to null and releases the holder. unbind may run only once per binding, because a second
 * call finds no target and throws.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class WalletAdapter$WalletCommonViewHolder_ViewBinding<T extends WalletAdapter.WalletCommonViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WalletAdapter$WalletCommonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If a view with this id is missing or is not of the requested type, ButterKnife throws here
    // instead of leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.welfare_title, "field 'title'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.welfare_balance, "field 'balance'", TextView.class);
    target.temp = Utils.findRequiredViewAsType(source, R.id.welfare_valid_temp, "field 'temp'", TextView.class);
    target.optOnline = Utils.findRequiredViewAsType(source, R.id.welfare_opt_online, "field 'optOnline'", TextView.class);
    target.optInfo = Utils.findRequiredViewAsType(source, R.id.welfare_opt_info, "field 'optInfo'", TextView.class);
    // The divider view with id line is bound as a TextView, so the layout must declare it as one.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {

      target.title = null;
      target.balance = null;
      target.temp = null;
      target.optOnline = null;
      target.optInfo = null;
      target.line = null;

      // Dropping the target is what makes any later unbind call fail with "Bindings already
      // cleared."
      this.target = null;
    }
  }
}
