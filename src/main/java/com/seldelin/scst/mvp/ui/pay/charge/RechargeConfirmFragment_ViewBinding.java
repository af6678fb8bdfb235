/*
 * Binds RechargeConfirmFragment's four payment-method views by id and type. The cancel icon,
 * commit button and amount text are left to the fragment's own findViewById calls. unbind clears
 * these fields and the target, and throws IllegalStateException if it is called a second time.
 */
package com.seldelin.scst.mvp.ui.pay.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;

public class RechargeConfirmFragment_ViewBinding<T extends RechargeConfirmFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeConfirmFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutALi = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'layoutALi'", RelativeLayout.class);
    target.layoutWeChat = Utils.findRequiredViewAsType(source, R.id.rl_wechat_pay, "field 'layoutWeChat'", RelativeLayout.class);
    target.rbALi = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbALi'", ImageView.class);
    target.rbWeChat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWeChat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local lets the null check reject a repeated unbind before any
    // field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutALi = null;
    target.layoutWeChat = null;
    target.rbALi = null;
    target.rbWeChat = null;

    this.target = null;
  }
}
