/*
 * Connects RechargeActivity's annotated view fields to the views in a given layout, and
 * disconnects them again. The constructor looks up each view by id with a type check, and the
 * quoted field name labels the error if a view is missing or has the wrong type. unbind nulls the
 * same fields and then its own target reference, so a second unbind throws IllegalStateException.
 */
package com.seldelin.scst.mvp.ui.pay.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEditMoney'", EditText.class);
    target.cbxAgree = Utils.findRequiredViewAsType(source, R.id.cbx_agree, "field 'cbxAgree'", CheckBox.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target last is what makes a repeated unbind fail at this null check before any
    // field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mEditMoney = null;
    target.cbxAgree = null;
    target.tvProtocol = null;
    target.btnOk = null;

    this.target = null;
  }
}
