/*
 * Signs a user in with a phone number and an SMS code. initData fills the phone field from
 * Session. Unless whereFrom is 10001 or 10002, a non-empty stored "userSID" sends the user
 * straight to HomeActivity. Otherwise a tap on timerLayout asks codePresenter for a code, and its
 * showVerifyPhone callback starts the countdown. The login button checks its inputs and calls
 * loginPresenter.login, whose showUserDetail callback saves the user and leaves the screen in a
 * way chosen by whereFrom. The activity adds itself to App in initData and removes itself in
 * onDestroy.
 */
package com.seldelin.scst.mvp.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.NonNull;

import butterknife.BindView;

import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.User;
import com.seldelin.scst.mvp.bean.VerifyPhone;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.TimerLayout;

import base.BasePresenter2;

import app.ui.view.VerifyPhoneView;
import app.ui.view.UserInfoView;

import javax.inject.Inject;

import app.presenter.PhonePresenter;
import app.presenter.UserPresenter2;

import app.util.PreferenceHelper;
import app.util.ToastHelper;
import util.LoginExtra;
import app.util.AppUiUtils;
import app.util.Session;
import network.AppComponent;

public class LoginActivity extends BaseActivity implements UserInfoView, VerifyPhoneView, View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.et_verify_code)
    EditText mEtCode;
    @BindView(R.id.tl_get_code)
    TimerLayout timerLayout;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_s_1)
    TextView tvProtocol;
    @BindView(R.id.cbx_agree)
    CheckBox checkBox;

    @Inject
    UserPresenter2 loginPresenter;
    @Inject
    PhonePresenter codePresenter;
    /**
     * Read from the "whereFrom" extra in initData, defaulting to 0 when the extra is absent. It
     * decides both the early jump to HomeActivity and how showUserDetail leaves the screen.
     */
    private int whereFrom;

    /**
     * Each title gets a color span and an AgreementSpan covering its whole length, and each span
     * points at its own page under AppComponent.baseUrl(). The titles are joined after a fixed
     * prefix. The spans respond to taps only because initData sets LinkMovementMethod on
     * tvProtocol.
     */
    private SpannableStringBuilder buildAgreementText() {
        SpannableString userProtocolText = new SpannableString("《平台服务协议》");
        userProtocolText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.payment_company_txt_color)), 0, userProtocolText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userProtocolText.setSpan(new AgreementSpan(AppComponent.baseUrl() + "html/service_agreement/html/service_protocol.html"), 0, userProtocolText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyText = new SpannableString("《隐私政策》");
        privacyText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.payment_company_txt_color)), 0, privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setSpan(new AgreementSpan(AppComponent.baseUrl() + "html/service_agreement/html/UserPrivacyProtocol.html"), 0, privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意").append(userProtocolText).append("和").append(privacyText);
        return builder;
    }

    /**
     * A code is requested only for a non-empty value of exactly 11 characters; the characters
     * themselves are not checked to be digits. While timerLayout is counting, taps do nothing, so
     * no second request goes out before the countdown ends. The loading indicator shown here is
     * hidden again in showVerifyPhone.
     */
    private void onGetCodeClick(View view) {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast("请输入手机号");
            return;
        }
        if (phone.length() == 11) {
            if (!timerLayout.isCounting()) {
                showLoading("");
                codePresenter.sendCode(phone, "userLogin");
            }
        } else {
            ToastHelper.showToast("请输入正确的手机号");
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        // This returns the field injected in initView, so it is non-null only after that injection
        // has run.
        return loginPresenter;
    }

    @Override
    public void initView() {
        activityComponent.injectLoginActivity(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            whereFrom = intent.getIntExtra("whereFrom", 0);
        }

        mBtnLogin.setOnClickListener(this);

        String phone = Session.getPhone();
        etPhone.setText(phone);
        // Places the cursor after the prefilled number; a null value from Session.getPhone would
        // throw here.
        etPhone.setSelection(phone.length());

        // The method returns before listeners, spans and codePresenter are set up, so none of the
        // later steps run on this path.
        if (whereFrom != 10001 && whereFrom != 10002 && !TextUtils.isEmpty(PreferenceHelper.getInstance().getString("userSID"))) {
            AppUiUtils.startActivityAndFinish(this, HomeActivity.class);
            return;
        }

        timerLayout.setOneTextTitle("获取验证码");
        timerLayout.setOnClickListener(this::onGetCodeClick);
        ivClose.setOnClickListener(this::onCloseClick);

        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(buildAgreementText());
        // A transparent highlight keeps a tapped agreement title from being tinted.
        tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // codePresenter is not the one returned by createPresenter, so its lifecycle is driven by
        // hand here and in onDestroy.
        codePresenter.onCreate();
        codePresenter.attachView(this);

        ((App) getApplication()).addActivity(this);
    }

    @Override
    public void clearUserInfo() {

    }

    /**
     * Routing by whereFrom: 10001 just finishes. 10002 returns RESULT_OK with a "whereFrom" extra
     * of 10002. 100 returns result code 2001 with no data. Any other value, including the default
     * 0, opens HomeActivity.
     */
    @Override
    public void showUserDetail(User user) {
        hideLoading();
        Session.saveUser(user);

        if (whereFrom == 10001) {
            finish();
        } else if (whereFrom == 10002) {
            Intent result = new Intent();
            result.putExtra("whereFrom", 10002);
            setResult(Activity.RESULT_OK, result);
            finish();
        }  else if (whereFrom == 100){
            setResult(2001);
            finish();
        } else {
            AppUiUtils.startActivityAndFinish(this, HomeActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void showUserMessage(String message) {

    }

    @Override
    public void onClick(View v) {
        // Only mBtnLogin uses this listener; timerLayout and ivClose get method references in
        // initData.
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        codePresenter.onDestroy();
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }

    /**
     * The checks run in a fixed order: agreement checkbox, empty phone, empty code, then length
     * 11. The first one that fails shows its toast and returns, so only one message appears. The
     * value from LoginExtra.get() is passed as the third login argument.
     */
    private void login() {
        if (!checkBox.isChecked()) {
            ToastHelper.showToast("您还未阅读并同意《平台服务协议》和《隐私协议》");
            return;
        }
        String phone = etPhone.getText().toString();
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showToast("请输入短信验证码");
            return;
        }
        if (phone.length() != 11) {
            ToastHelper.showToast("请输入正确的手机号");
            return;
        }
        showLoading("");
        String encode = LoginExtra.get();
        loginPresenter.login(phone, code, encode);
    }

    @Override
    public void showVerifyPhone(VerifyPhone verifyPhone) {
        hideLoading();
        timerLayout.startCountdown();
        mEtCode.requestFocus();
    }

    @Override
    public void finishVerify() {

    }

    /**
     * Carries one page URL and opens it in WebActivity when tapped. updateDrawState only turns the
     * underline off and does not set the link color, so the ForegroundColorSpan color set in
     * buildAgreementText is what shows.
     */
    private class AgreementSpan extends ClickableSpan {
        private String url;

        public AgreementSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            AppUiUtils.startWebActivity(LoginActivity.this, WebActivity.class, url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
