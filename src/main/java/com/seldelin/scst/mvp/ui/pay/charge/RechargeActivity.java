/*
 * Lets the user enter a top-up amount, accept the service agreement and start payment. initData
 * points the title bar's right text at the record list and filters the amount field as it is
 * typed. It also enables the confirm button only while the field holds text. submitRecharge parses
 * the text as a float and opens RechargePayActivity for a result under request code 10011.
 * onActivityResult closes this screen only when the returned payResult extra is 1.
 */
package com.seldelin.scst.mvp.ui.pay.charge;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

import app.util.AppUiUtils;
import app.util.ToastHelper;
import network.AppComponent;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_amount)
    EditText mEditMoney;
    @BindView(R.id.cbx_agree)
    CheckBox cbxAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Returns null, so this screen runs without a presenter and all checks happen locally.
     */
    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitleText("充值");
        titleBar.setTitleRightStr("充值记录");
        titleBar.setOnRightTextClickListener(this::openRecordPage);
        // Calling setText inside this watcher fires afterTextChanged again with the new text, so
        // each rewrite below is checked once more before the outer call goes on.
        mEditMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                /**
                 * 输入小数点前面不能直接是“.”
                 */
                if (editable.toString().startsWith(".")) {
                    // Clearing the field re-enters the watcher with an empty string, which also
                    // disables the button; the return keeps this pass from parsing "." below.
                    mEditMoney.setText("");
                    setConfirmEnabled(false);
                    return;
                }
                //保留两位小数
                String text = editable.toString();
                if (text.contains(".")) {
                    // i is the end index just past two decimal places: for "12.345" indexOf gives
                    // 2 and i is 5, and 5 < 6, so the text becomes "12.34"; "12.3" gives i = 5,
                    // which is not below its length 4, so it stays.
                    int i = text.indexOf(".") + 3;
                    if (i < text.length()) {
                        text = text.substring(0, i);
                        mEditMoney.setText(text);
                        mEditMoney.setSelection(text.length());
                    }
                }

                if (!text.equals("")) {
                    // Caps the amount at 2000: typing "2500" rewrites the field to "2000", and the
                    // button stays enabled because the capped value is valid.
                    if (Double.valueOf(text) > 2000) {
                        mEditMoney.setText(String.valueOf(2000));
                        mEditMoney.setSelection(mEditMoney.getText().length());
                    }
                    setConfirmEnabled(true);
                } else {
                    setConfirmEnabled(false);
                }
            }
        });
        // The field starts empty, so the button starts disabled until the watcher sees input.
        setConfirmEnabled(false);
        btnOk.setOnClickListener(this::submitRecharge);
        tvProtocol.setOnClickListener(v -> openProtocol(v));
    }

    private void openRecordPage(View view) {
        AppUiUtils.startActivity(this, RechargeRecordActivity.class);
    }

    /**
     * 确认提交充值
     */
    private void submitRecharge(View view) {
        // The agreement box is checked only here on submit; it plays no part in enabling the
        // button.
        if (!cbxAgree.isChecked()) {
            ToastHelper.showToast("请阅读并同意《示例应用充值服务协议》");
            return;
        }
        String amountText = mEditMoney.getText()
                .toString();
        try {
            Intent intent = new Intent(this, RechargePayActivity.class);
            // Text that Float cannot parse ends in the catch branch with a toast instead of
            // opening the payment screen.
            float amount = Float.valueOf(amountText);
            Bundle bundle = new Bundle();
            bundle.putFloat("amount", amount);
            intent.putExtras(bundle);
            // The request code must match the check in onActivityResult below.
            startActivityForResult(intent, 10011);
        } catch (NumberFormatException e) {
            ToastHelper.showToast("输入金额错误");
        }
    }

    /**
     * 打开充值协议
     *
     * @param view
     */
    private void openProtocol(View view) {
        openWebPage(AppComponent.baseUrl() + "html/service_agreement/html/rechargeAgreement.html");
    }

    /**
     * 设置确认按钮状态
     *
     * @param enabled true-可点击
     */
    private void setConfirmEnabled(boolean enabled) {
        btnOk.setEnabled(enabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10011) {
            // A missing result intent counts as -1, the same as the payment screen's initial
            // payResult, so only an explicit 1 closes this screen; otherwise it stays open with
            // the entered amount.
            int resultValue = data != null ? data.getIntExtra("payResult", -1) : -1;
            if (resultValue == 1) {
                finish();
            }
        }
    }

}
