/*
 * Assigns the amount, date, title and icon views of a BillRecordAdapter.Holder from its row view
 * and nulls them on unbind. Construction fails if an id is missing or has the wrong type, and a
 * second unbind throws because target is already cleared.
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

public class BillRecordAdapter$Holder_ViewBinding<T extends BillRecordAdapter.Holder> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  @UiThread
  public BillRecordAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAmount = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.ivIcon = null;

    this.target = null;
  }
}
