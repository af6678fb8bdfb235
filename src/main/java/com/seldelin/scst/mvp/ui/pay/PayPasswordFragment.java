/*
 * Collects a six-digit payment password inside OrderPayActivity, sends it with the order id and
 * pay type to PayPresenter, and shows the outcome in place. The text watcher and the Done key can
 * both submit, and the submitting flag blocks repeats until the presenter answers with
 * showPaySuccess or showPayError. The close button's Boolean tag decides whether closing goes back
 * or finishes. A success also writes payResult on the hosting activity and closes it after one
 * second.
 */
package com.seldelin.scst.mvp.ui.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.pay.Order;
import com.seldelin.scst.mvp.bean.pay.PayOrder;
import com.seldelin.scst.widget.gridpasswordview.NewGridPasswordView;

import app.presenter.PayPresenter;
import app.ui.view.PayView;
import app.util.AppUiUtils;
import app.util.ToastHelper;

import base.BasePresenter2;

import javax.inject.Inject;

import mvp.BaseFragment;

public class PayPasswordFragment extends BaseFragment implements View.OnClickListener, PayView {
    @Inject
    PayPresenter payPresenter;
    private NewGridPasswordView passwordView;


    private EditText passwordEdit;

    private RelativeLayout resultLayout;
    private ImageView resultIcon;
    private TextView resultText;
    private TextView errorText;
    private TextView titleText;
    private ImageView closeButton;

    private int pwdLength;
    private String orderId;
    private int payType;


    /**
     * True from submission until a presenter callback, so a sixth digit followed by a Done press
     * cannot send the same password twice.
     */
    boolean submitting = false;

    /**
     * Cast from getActivity, so this fragment must be hosted by OrderPayActivity.
     */
    private OrderPayActivity payActivity;


    /**
     * OrderPayActivity passes pay type 0; both values are read back in onCreate.
     */
    public static PayPasswordFragment newInstance(String orderId, int payType) {
        PayPasswordFragment payFragment = new PayPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putInt("payType", payType);
        payFragment.setArguments(bundle);
        return payFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_commit_pwd;
    }

    @Override
    public void initData() {
        component.inject(this);
    }

    @Override
    public void initView(View view) {
        closeButton = view.findViewById(R.id.close_btn);
        // false means closing goes back; it is set before any click so the Boolean cast in onClick
        // always finds a value.
        closeButton.setTag(false);

        passwordView = view.findViewById(R.id.password);
        passwordEdit = view.findViewById(R.id.et_pwd);
        titleText = view.findViewById(R.id.tv_title);
        resultLayout = view.findViewById(R.id.result_layout);
        resultIcon = view.findViewById(R.id.result_icon);
        resultText = view.findViewById(R.id.result_text);
        errorText = view.findViewById(R.id.error_text);
        payActivity = (OrderPayActivity) getActivity();


        closeButton.setOnClickListener(this);
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the hidden edit text into the grid. Typing the sixth digit (length 6)
                // submits at once, while clearing the text in a callback gives length 0 and only
                // empties the grid.
                pwdLength = s.toString().length();
                passwordView.setPassword(pwdLength);
                if (pwdLength == 6) {
                    String passwordStr = passwordEdit.getText().toString();
                    submitPassword(passwordStr);
                }
            }
        });
        passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done is consumed even with fewer than six digits, but it submits only at length
                // 6.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (pwdLength == 6) {
                        String passwordStr = passwordEdit.getText().toString();
                        submitPassword(passwordStr);
                    }
                    return true;
                }
                return false;
            }
        });

        passwordEdit.setFocusable(true);
        passwordEdit.setFocusableInTouchMode(true);
        passwordEdit.requestFocus();

        AppUiUtils.showSoftInputDelayed(getActivity());
    }

    /**
     * Hides the keyboard and shows the paying state before the request goes out; the answer comes
     * through showPaySuccess or showPayError.
     */
    private void submitPassword(String passwordStr) {
        if (submitting) {
            return;
        }
        submitting = true;
        AppUiUtils.hideSoftInputFromView(getActivity(), passwordEdit);

        resultText.setText("正在支付");
        resultIcon.setImageResource(R.mipmap.ic_payment);
        payPresenter.loadReceipts(passwordStr, orderId, payType);
    }

    private void showResult(boolean success, String error) {
        resultLayout.setVisibility(View.VISIBLE);
        titleText.setText("支付结果");
        if (success) {
            resultIcon.setImageResource(R.mipmap.pay_success);
            resultText.setText("支付成功");
            errorText.setVisibility(View.GONE);

        } else {
            resultIcon.setImageResource(R.mipmap.pay_fail);
            resultText.setText("支付失败");
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(error);
        }
    }

    private void finishWithDelay() {
        // The Handler binds to the calling thread, the main thread here, so the toast and finish
        // run there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showToast("支付成功");
                payActivity.finish();
            }
        }, 1000);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) {
            // After a success the tag is true and the button finishes the activity; otherwise
            // onBackPressed pops this fragment back to the confirmation panel.
            if ((Boolean) closeButton.getTag()) {
                payActivity.finish();
            } else {
                payActivity.onBackPressed();
            }
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        return payPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            payType = getArguments().getInt("payType");
        }

    }

    @Override
    public void showOrder(Order info) {

    }

    @Override
    public void showPayOrder(PayOrder payOrder) {

    }

    @Override
    public void showPaySuccess() {
        submitting = false;
        AppUiUtils.hideSoftInputFromView(getActivity(), passwordEdit);
        passwordEdit.setText("");
        ((ViewGroup) passwordEdit.getParent()).setVisibility(View.GONE);
        showResult(true, null);
        closeButton.setTag(true);
        payActivity.payResult = 1;
        // This result is later replaced by setPayResult when the activity's exit animation ends,
        // which also reports RESULT_OK and carries payResult 1.
        payActivity.setResult(Activity.RESULT_OK);
        closeButton.setImageDrawable(payActivity.getResources().getDrawable(R.mipmap.ic_close));

        finishWithDelay();
    }

    @Override
    public void showPayError(String message) {
        submitting = false;
        AppUiUtils.hideSoftInputFromView(getActivity(), passwordEdit);
        // Clears the entry for another try and keeps the back action on the close button; the
        // activity's payResult stays 0 until a later attempt succeeds.
        passwordEdit.setText("");
        payActivity.payResult = 0;
        showResult(false, message);
        closeButton.setTag(false);
        closeButton.setImageDrawable(payActivity.getResources().getDrawable(R.mipmap.ic_black_back));
    }
}
