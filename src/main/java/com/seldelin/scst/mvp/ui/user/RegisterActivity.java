/*
 * Registration form that keeps the login button enabled only while both the phone and password
 * fields hold text. Tapping the timer view starts the TimerLayout's countdown.
 */
package com.seldelin.scst.mvp.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TimerLayout;

import base.BasePresenter2;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{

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
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        mBtnLogin.setOnClickListener(this);
        timerLayout.setOnClickListener(this);
        // textChanges emits the current text on subscribe, so the button state is set at once and
        // again after each edit of either field.
        RxTextView.textChanges(etPhone).subscribe(charSequence -> onPhoneChanged(charSequence));
        RxTextView.textChanges(etPwd).subscribe(charSequence -> onPwdChanged(charSequence));
    }

    private void onPhoneChanged(CharSequence charSequence) throws Exception {
        updateLoginButton();
    }

    private void onPwdChanged(CharSequence charSequence) throws Exception {
        updateLoginButton();
    }

    private void updateLoginButton() {

        // The phone is trimmed and the password is not: a phone of only spaces keeps the button
        // disabled, while a password of one space counts as filled.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString();

        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            mBtnLogin.setEnabled(true);
        } else {
            mBtnLogin.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tl_code:
                // Taps while a countdown is running are ignored, so it is not restarted.
                if (timerLayout.isCounting()){
                    return;
                }
                timerLayout.startCountdown();
                break;
        }
    }

}
