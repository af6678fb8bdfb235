/*
 * Wires the ten views of a WalletAdapter.WalletViewHolder to its fields. The constructor finds
 * each view by resource id in the inflated row and assigns it to the matching field. unbind sets
 * every field back to null and then clears the target, so each binding can be unbound exactly
 * once. Every lookup is required, so a layout missing any of these ids fails when the holder is
 * built.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class WalletAdapter$WalletViewHolder_ViewBinding<T extends WalletAdapter.WalletViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WalletAdapter$WalletViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.welfare_title, "field 'title'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.welfare_balance, "field 'balance'", TextView.class);
    target.validTemp = Utils.findRequiredViewAsType(source, R.id.welfare_valid_temp, "field 'validTemp'", TextView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.welfare_attention, "field 'attention'", ImageView.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.welfare_img_iv, "field 'bgImg'", ImageView.class);
    // optLayout is looked up without a type check and kept as a plain View. Only its visibility is
    // changed, so any view class works here.
    target.optLayout = Utils.findRequiredView(source, R.id.welfare_opt_layout, "field 'optLayout'");
    target.optBuss = Utils.findRequiredViewAsType(source, R.id.welfare_opt_buss, "field 'optBuss'", TextView.class);
    // bussLine is the divider beside the business option, and it is shown and hidden together with
    // optBuss.
    target.bussLine = Utils.findRequiredViewAsType(source, R.id.opt_buss_line, "field 'bussLine'", TextView.class);
    target.optOnline = Utils.findRequiredViewAsType(source, R.id.welfare_opt_online, "field 'optOnline'", TextView.class);
    target.optInfo = Utils.findRequiredViewAsType(source, R.id.welfare_opt_info, "field 'optInfo'", TextView.class);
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
      target.validTemp = null;
      target.attention = null;
      target.bgImg = null;
      target.optLayout = null;
      target.optBuss = null;
      target.bussLine = null;
      target.optOnline = null;
      target.optInfo = null;

      // After this runs, the holder's fields are all null. Any later bind on the same holder would
      // fail, and a second unbind throws.
      this.target = null;
    }
  }
}
