/*
 * Recovery step for a forgotten pay password: the user requests a code to the session phone, types
 * it, and PhonePresenter checks it. initData shows the last four digits of the phone and makes the
 * TimerLayout the resend control. It keeps Next disabled until the code field has text.
 * showVerifyPhone starts the resend countdown. finishVerify opens ResetPayPwdActivity with the
 * typed code as the "str" extra.
 */
package com.seldelin.scst.mvp.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.VerifyPhone;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TimerLayout;
import com.seldelin.scst.widget.TitleBarView;

import app.presenter.PhonePresenter;
import app.ui.view.VerifyPhoneView;
import app.util.Session;

import base.BasePresenter2;

import javax.inject.Inject;

public class ValidateVerifyCodePayPwdActivity extends BaseActivity implements VerifyPhoneView
{
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tl_code)
    TimerLayout tlCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @Inject
    PhonePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pay_pwd_1;
    }

    /**
     * Any non-empty text enables Next; length and digits are not checked, so a single "1" is
     * enough.
     */
    private void updateNextButtonState()
    {
        String code = etCode.getText().toString();
        if(!TextUtils.isEmpty(code))
        {
            btnNext.setEnabled(true);
        }
        else
        {
            btnNext.setEnabled(false);
        }
    }

    /**
     * Taps are ignored only while the timer counts. The countdown starts in showVerifyPhone, so
     * taps before that callback still send. Each request carries the fixed tag
     * "retrievePayPassword".
     */
    private void onResendClick(View v)
    {
        if(tlCode.isCounting())
        {
            return;
        }
        presenter.sendCode(String.valueOf(Session.getUserId()), "retrievePayPassword");

    }

    /**
     * Shows a loading indicator that finishVerify hides, then sends the user id and the typed
     * code.
     */
    private void onNextClick(View v)
    {
        String code = etCode.getText().toString();
        showLoading("");
        presenter.verifyCode(String.valueOf(Session.getUserId()),code);
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter()
    {
        return presenter;
    }

    @Override
    public void initView() {
        activityComponent.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitleText("找回支付密码");

        String phone = Session.getPhone();
        // Keeps the last four characters of the session phone; a number ending in 5678 yields
        // 5678, shown bold in the hint through Html.fromHtml.
        String lastFourNum = phone.substring(phone.length()-4, phone.length());

        tvHint.setText(Html.fromHtml("验证码发送至尾号<b>("+lastFourNum+")</b>的手机号码上"));

        tlCode.setOnClickListener((tv)->{
            onResendClick(tv);
        });

        btnNext.setOnClickListener((btn)->{
            onNextClick(btn);
        });

        btnNext.setEnabled(false);

        // The watcher calls updateNextButtonState after every edit, so Next follows the field's
        // content.
        addCodeWatcher();

        ((App) getApplication()).addActivity(this);
    }


    private void addCodeWatcher(){
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }

    /**
     * This screen stays on the back stack, and the verified code is passed as extra "str" so the
     * reset step can send it along.
     */
    @Override
    public void finishVerify() {
        hideLoading();
        // 进入重置密码页面
        Intent intent = new Intent(this,ResetPayPwdActivity.class);
        intent.putExtra("str",etCode.getText().toString());
        startActivity(intent);
    }

    /**
     * Ignores the VerifyPhone content; the callback only starts the resend countdown.
     */
    @Override
    public void showVerifyPhone(VerifyPhone verifyPhone) {
        tlCode.startCountdown();
    }
}
