/*
 * Wires the title and amount text views of a WalletRecordItemAdapter.WalletViewHolder. The
 * constructor finds both by id in the row layout. unbind sets them to null and clears the target,
 * so unbinding twice throws.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class WalletRecordItemAdapter$WalletViewHolder_ViewBinding<T extends WalletRecordItemAdapter.WalletViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WalletRecordItemAdapter$WalletViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {

      target.titleView = null;
      target.amountView = null;

      this.target = null;
    }
  }
}
