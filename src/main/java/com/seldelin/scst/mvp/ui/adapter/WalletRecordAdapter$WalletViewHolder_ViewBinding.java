/*
 * Wires the eight views of a WalletRecordAdapter.WalletViewHolder. These are the icon, title,
 * time, a tappable amount area with its text and arrow, and a collapsible child area holding a
 * nested RecyclerView. The constructor finds each view by id. unbind sets them all to null and
 * releases the holder, and a second unbind throws.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class WalletRecordAdapter$WalletViewHolder_ViewBinding<T extends WalletRecordAdapter.WalletViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WalletRecordAdapter$WalletViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", TextView.class);
    // amountLayout is kept as a plain View because it serves only as the tap target for expanding
    // and collapsing.
    target.amountLayout = Utils.findRequiredView(source, R.id.amount_layout, "field 'amountLayout'");
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", TextView.class);
    target.amountTag = Utils.findRequiredViewAsType(source, R.id.amount_tag, "field 'amountTag'", ImageView.class);
    // childLayout is the container whose visibility shows or hides the nested list.
    target.childLayout = Utils.findRequiredView(source, R.id.child_layout, "field 'childLayout'");
    // The nested list must be a RecyclerView, because the holder sets its layout manager and
    // adapter right after binding.
    target.childRecycleView = Utils.findRequiredViewAsType(source, R.id.child_recycle, "field 'childRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {

      target.iconView = null;
      target.titleView = null;
      target.tempView = null;
      target.amountLayout = null;
      target.amountView = null;
      target.amountTag = null;
      target.childLayout = null;
      target.childRecycleView = null;

      this.target = null;
    }
  }
}
