/*
 * Shows a privacy consent screen that back cannot dismiss, with body text holding two tinted links
 * to the service agreement and privacy policy pages under the app's base URL. Agreeing stores true
 * under PRIVACY_KEY_11 and finishes with RESULT_OK. Disagreeing first swaps the screen to an exit
 * notice with a single acknowledge button, which then stores false and also finishes with
 * RESULT_OK. Callers therefore tell the outcome apart by reading isPrivacyAccepted, not by the
 * result code.
 */
package com.seldelin.scst.mvp.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.web.WebActivity;

import app.util.AppUiUtils;
import app.util.PreferenceHelper;
import network.AppComponent;

public class HomePrivacyToastActivity extends Activity {

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.content_view)
    TextView contentView;
    @BindView(R.id.know_view)
    TextView knowView;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;

    /**
     * Appends plain sentences around two SpannableStrings. Each link carries both a colour span
     * and a click span over its whole title, from 0 to length, so every character of the title is
     * tinted and tappable.
     */
    private SpannableStringBuilder buildAgreementText() {
        SpannableString userAgreement = new SpannableString("《示例员工园地服务协议》");
        userAgreement.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.jf_record)), 0, userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreement.setSpan(new ClickableAgreementSpan(AppComponent.baseUrl() + "html/service_agreement/html/service_protocol.html"), 0, userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyPolicy = new SpannableString("《示例员工园地隐私政策》");
        privacyPolicy.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.jf_record)), 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicy.setSpan(new ClickableAgreementSpan(AppComponent.baseUrl() + "html/service_agreement/html/UserPrivacyProtocol.html"), 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("欢迎使用“示例员工园地”！我们非常重视您的个人信息和隐私保护。在您使用“示例员工园地”服务之前，请仔细阅读");
        builder.append(userAgreement);
        builder.append("、");
        builder.append(privacyPolicy);
        builder.append("，我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务。");
        builder.append("\n如您同意此政策，请点击“同意”并开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。");

        return builder;

    }

    /**
     * A non-static inner class, so onClick can use the enclosing activity as the context that
     * launches WebActivity with the stored url.
     */
    private class ClickableAgreementSpan extends ClickableSpan {
        private String url;

        public ClickableAgreementSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            AppUiUtils.startWebActivity(HomePrivacyToastActivity.this, WebActivity.class, url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super is not called, so the default link colour is not applied and the underline is
            // turned off; the visible colour comes only from the separate ForegroundColorSpan.
            ds.setUnderlineText(false);
        }
    }

    /**
     * Static so other screens can check consent without an instance of this activity.
     */
    public static boolean isPrivacyAccepted() {
        return PreferenceHelper.getInstance().getBoolean("PRIVACY_KEY_11");
    }

    public void setPrivacyAccepted(boolean result) {
        PreferenceHelper.getInstance().putBoolean("PRIVACY_KEY_11", result);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_privacy_toast_layout);
        ButterKnife.bind(this);

        titleView.setText("示例员工园地隐私政策");
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links
        // would draw but not respond.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(buildAgreementText());
    }

    @Override
    public void onBackPressed() {
        // 点击返回键什么都不做
    }


    @OnClick({R.id.no_agree_view, R.id.know_view, R.id.agree_view})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.no_agree_view:
                // Disagree does not finish: it hides the button row, shows the exit notice and
                // reveals knowView, and only knowView's click records the refusal.
                btnLayout.setVisibility(View.GONE);
                titleView.setText("提示");
                contentView.setText("由于你不同意《示例员工园地服务协议》、《示例员工园地隐私政策》，将退出APP。");
                knowView.setVisibility(View.VISIBLE);
                break;
            case R.id.know_view:
                setPrivacyAccepted(false);
                setResult(RESULT_OK, null);
                finish();
                break;
            case R.id.agree_view:
                setPrivacyAccepted(true);
                setResult(RESULT_OK, null);
                finish();
                break;
        }
    }
}
