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

import binding.ButterKnifeUtils;

/**
 * Copies the views from the inflated layout into the activity's annotated fields and clears them
 * again.
 */
public class ScanResultActivity_ViewBinding<T extends ScanResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScanResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is fetched by id from source and stored in the matching field of the target.
    target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.viewFail = ButterKnifeUtils.findRequiredView(source, R.id.view_fail, "field 'viewFail'");
    target.viewFail1 = ButterKnifeUtils.findRequiredView(source, R.id.view_fail1, "field 'viewFail1'");
    target.ivResult = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvPay = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvPayResult = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.cardviewInfo = ButterKnifeUtils.findRequiredViewAsType(source, R.id.cardview_info, "field 'cardviewInfo'", LinearLayout.class);
    target.btnNext = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvPayFirst = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_pay_first, "field 'tvPayFirst'", TextView.class);
    target.tvPaySecond = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_pay_second, "field 'tvPaySecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity no longer references its views after unbinding.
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
