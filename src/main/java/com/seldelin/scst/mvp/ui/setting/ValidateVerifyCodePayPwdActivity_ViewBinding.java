/*
 * Finds the title bar, countdown TimerLayout, code field, Next button and hint text of
 * ValidateVerifyCodePayPwdActivity by id, and stores them in its fields. Each lookup fails if the
 * view is absent or has another type. unbind nulls all five fields and the target.
 */
package com.seldelin.scst.mvp.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.scst.R;
import com.seldelin.scst.widget.TimerLayout;
import com.seldelin.scst.widget.TitleBarView;

public class ValidateVerifyCodePayPwdActivity_ViewBinding<T extends ValidateVerifyCodePayPwdActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ValidateVerifyCodePayPwdActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.tlCode = Utils.findRequiredViewAsType(source, R.id.tl_code, "field 'tlCode'", TimerLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once target is null, any further unbind throws IllegalStateException instead of clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Releasing the view references lets the activity drop its layout after unbinding.
        target.titleBar = null;
        target.tlCode = null;
        target.etCode = null;
        target.btnNext = null;
        target.tvHint = null;

        this.target = null;
    }
}
