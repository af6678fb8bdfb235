/*
 * Binds the phone and password fields, the login button and the TimerLayout of a
 * FindLoginPwdActivity from its layout, and clears them on unbind. Each lookup throws an exception
 * naming the field if its id is missing or the view has another type.
 */
package com.seldelin.scst.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TimerLayout;

public class FindLoginPwdActivity_ViewBinding<T extends FindLoginPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FindLoginPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.timerLayout = Utils.findRequiredViewAsType(source, R.id.tl_code, "field 'timerLayout'", TimerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPwd = null;
    target.mBtnLogin = null;
    target.timerLayout = null;

    this.target = null;
  }
}
