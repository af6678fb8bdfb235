/*
 * Finds the title bar, password grid and Next button of ValidatePayPwdActivity by id and writes
 * them into its fields. A missing or mistyped view makes the constructor fail, naming the field.
 * unbind nulls the three fields and then the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.seldelin.scst.mvp.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TitleBarView;
import com.seldelin.scst.widget.gridpasswordview.GridPasswordView;

public class ValidatePayPwdActivity_ViewBinding<T extends ValidatePayPwdActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ValidatePayPwdActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.payPassword = Utils.findRequiredViewAsType(source, R.id.pay_password, "field 'payPassword'", GridPasswordView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.payPassword = null;
        // target is cleared only after the fields, so the guard above rejects every later call.
        target.btnNext = null;

        this.target = null;
    }
}
