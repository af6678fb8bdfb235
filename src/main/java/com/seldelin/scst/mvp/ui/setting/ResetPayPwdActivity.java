/*
 * Screen that takes a new six-digit payment password and submits it through
 * PayPwdPresenter.checkPayPwd, together with the current Session value and a token from the
 * launching intent. It reuses the modify screen's layout. initView injects the presenter, and
 * initData reads the token and wires the password grid so that passwordComplete tracks whether the
 * entry is exactly six characters. updateNextButton copies that flag onto the next button. Among
 * the ConditionView callbacks, clearConditions shows a toast and finishes every activity
 * registered with App, and showConditionPicker closes only this screen.
 */
package com.seldelin.scst.mvp.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Condition;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TitleBarView;
import com.seldelin.scst.widget.gridpasswordview.GridPasswordView;

import app.ui.view.ConditionView;

import base.BasePresenter2;

import app.presenter.PayPwdPresenter;

import javax.inject.Inject;

import app.util.Session;
import app.util.ToastHelper;

public class ResetPayPwdActivity extends BaseActivity implements ConditionView {

    @Inject
    PayPwdPresenter presenter;

    /**
     * Token from the "str" intent extra, passed as the third argument to checkPayPwd; it is null
     * if the extra is absent.
     */
    String pwdToken;
    /**
     * Recomputed on every grid edit and on every finished entry, and drives the next button.
     */
    private boolean passwordComplete;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    GridPasswordView payPassword;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Sends the grid's current entry at click time. No loading indicator is shown on this path.
     */
    private void submitReset(View view) {
        String payPwd = payPassword.getPassWord();

        presenter.checkPayPwd(Session.get(), payPwd, pwdToken);
    }

    private void updateNextButton() {
        if (passwordComplete) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void showConditionPicker() {
        finish();
    }

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        // Returns the field that initView fills; it is null if injection has not run yet.
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    public void initView() {
        activityComponent.injectResetPayPwd(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        pwdToken = intent.getStringExtra("str");

        payPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Recomputed on every edit, so the button turns on as soon as the sixth character
                // appears and turns off when one is deleted.
                passwordComplete = psw != null && psw.length() == 6;
                updateNextButton();
            }

            @Override
            public void onInputFinish(String psw) {
                // Uses the same rule as onTextChanged: null, empty and any length but six give
                // false.
                if (!TextUtils.isEmpty(psw)) {
                    if (psw.length() == 6) { //6位密码
                        passwordComplete = true;
                    } else {
                        passwordComplete = false;
                    }
                } else {
                    passwordComplete = false;
                }
                updateNextButton();
            }
        });
        btnNext.setOnClickListener(v -> ResetPayPwdActivity.this.submitReset(v));
        // Stays disabled until the listener first reports a six-character entry.
        btnNext.setEnabled(false);
        ((App) getApplication()).addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Triggers the grid's click handling on every resume, including the first one after
        // initData.
        payPassword.performClick();
    }

    @Override
    public void showCondition(Condition condition) {

    }

    @Override
    public void resetConditions() {

    }

    @Override
    public void showConditionLoading() {

    }

    @Override
    public void hideConditionLoading() {

    }

    /**
     * Success path for the reset: after the toast, every activity registered with App is finished,
     * including this one.
     */
    @Override
    public void clearConditions() {
        ToastHelper.showToast("重置支付密码成功");
        ((App) getApplication()).finishAllActivities();
    }
}
