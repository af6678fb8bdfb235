/*
 * A form with a phone field, a password field, a login button and a countdown code widget, and no
 * presenter. Every text change in either field rechecks whether the login button is enabled, and a
 * tap on the code widget starts its countdown unless one is already running.
 */
package com.seldelin.scst.mvp.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TimerLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import base.BasePresenter2;

public class FindLoginPwdActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tl_code)
    TimerLayout timerLayout;

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtnLogin.setOnClickListener(this);
        timerLayout.setOnClickListener(this);
        // RxTextView emits the current text as soon as it is subscribed, so the button state is
        // set at once, before any typing.
        RxTextView.textChanges(etPhone).subscribe(charSequence -> onPhoneChanged(charSequence));
        RxTextView.textChanges(etPwd).subscribe(charSequence -> onPasswordChanged(charSequence));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_login_pwd;
    }

    private void onPhoneChanged(CharSequence charSequence) throws Exception {
        updateLoginButton();
    }

    private void onPasswordChanged(CharSequence charSequence) throws Exception {
        updateLoginButton();
    }

    private void updateLoginButton() {
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        // Phone is trimmed but the password is not, so a phone of only spaces keeps the button
        // off, while a password of only spaces still counts as filled.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            mBtnLogin.setEnabled(true);
        } else {
            mBtnLogin.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tl_code:
                // A tap while the countdown runs is ignored, so the timer is not restarted.
                if (timerLayout.isCounting()) {
                    return;
                }
                timerLayout.startCountdown();
        }
    }
}
