/*
 * Binds fourteen views of ConfirmPayFragment from a source view and clears them again. The
 * constructor looks up each id, casts it to the field's type and stores it on the target; unbind
 * nulls the same fields and then drops the target, so bindings can be cleared only once.
 */
package com.seldelin.scst.mvp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldelin.scst.R;

import butterknife.internal.Utils;

public class ConfirmPayFragment_ViewBinding<T extends ConfirmPayFragment> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to tell whether
   * bindings are still live.
   */
  protected T target;

  @UiThread
  public ConfirmPayFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent from source or the view has
    // another type, so the layout must contain all fourteen ids.
    target.layoutIntegral1 = Utils.findRequiredViewAsType(source, R.id.ll_first_integral, "field 'layoutIntegral1'", RelativeLayout.class);
    target.tvFirstIntegral = Utils.findRequiredViewAsType(source, R.id.tv_first_integral, "field 'tvFirstIntegral'", TextView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
    target.layoutALi = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'layoutALi'", RelativeLayout.class);
    target.layoutWeChat = Utils.findRequiredViewAsType(source, R.id.rl_wechat_pay, "field 'layoutWeChat'", RelativeLayout.class);
    target.rbALi = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbALi'", ImageView.class);
    target.rbWeChat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWeChat'", ImageView.class);
    target.layoutUniPay = Utils.findRequiredViewAsType(source, R.id.ll_uni_pay, "field 'layoutUniPay'", LinearLayout.class);
    target.layoutSpecialIntegral = Utils.findRequiredViewAsType(source, R.id.ll_special_integral, "field 'layoutSpecialIntegral'", RelativeLayout.class);
    target.tvSpecialIntegral = Utils.findRequiredViewAsType(source, R.id.tv_special_integral, "field 'tvSpecialIntegral'", TextView.class);
    target.tvSpecialName = Utils.findRequiredViewAsType(source, R.id.tv_special_name, "field 'tvSpecialName'", TextView.class);
    target.layoutTimeOut = Utils.findRequiredViewAsType(source, R.id.time_out_layout, "field 'layoutTimeOut'", LinearLayout.class);
    target.tvThirdAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount1, "field 'tvThirdAmount1'", TextView.class);
    target.tvThirdAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount2, "field 'tvThirdAmount2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, ConfirmPayFragment code touching these fields, such as the icon updates in
    // onClick, would hit null.
    target.layoutIntegral1 = null;
    target.tvFirstIntegral = null;
    target.tvTimeOut = null;
    target.layoutALi = null;
    target.layoutWeChat = null;
    target.rbALi = null;
    target.rbWeChat = null;
    target.layoutUniPay = null;
    target.layoutSpecialIntegral = null;
    target.tvSpecialIntegral = null;
    target.tvSpecialName = null;
    target.layoutTimeOut = null;
    target.tvThirdAmount1 = null;
    target.tvThirdAmount2 = null;

    // Clearing the target is what the check above uses to detect a repeated unbind.
    this.target = null;
  }
}
