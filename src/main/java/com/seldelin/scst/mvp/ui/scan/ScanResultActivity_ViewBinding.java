/*
 * Connects ScanResultActivity's view fields to a layout. The constructor looks up each id under
 * the given source view and assigns it to the target, and unbind clears the same fields.
 * Construction must come first. After unbind the binding holds no target, so a second unbind
 * throws.
 */
package com.seldelin.scst.mvp.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

import butterknife.internal.Utils;

public class ScanResultActivity_ViewBinding<T extends ScanResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScanResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type, so the layout must contain all ten ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.viewFail = Utils.findRequiredView(source, R.id.view_fail, "field 'viewFail'");
    target.viewFail1 = Utils.findRequiredView(source, R.id.view_fail1, "field 'viewFail1'");
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.cardviewInfo = Utils.findRequiredViewAsType(source, R.id.cardview_info, "field 'cardviewInfo'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvPayFirst = Utils.findRequiredViewAsType(source, R.id.tv_pay_first, "field 'tvPayFirst'", TextView.class);
    target.tvPaySecond = Utils.findRequiredViewAsType(source, R.id.tv_pay_second, "field 'tvPaySecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the views, so it no longer holds the
    // layout after unbind.
    target.titleBar = null;
    target.viewFail = null;
    target.viewFail1 = null;
    target.ivResult = null;
    target.tvPay = null;
    target.tvPayResult = null;
    target.cardviewInfo = null;
    target.btnNext = null;
    target.tvPayFirst = null;
    target.tvPaySecond = null;

    this.target = null;
  }
}
