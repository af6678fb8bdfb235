/*
 * Shows the payment summary for an Order and lets the user choose how to pay the third-party
 * share. newInstance stores the order in the arguments; initView reads it back, fills description,
 * amount, deadline and point deductions, and picks a default payType from the order's WeChat and
 * Alipay flags. Taps on the two pay rows switch payType and the check icons, and commit hands off
 * to the host OrderPayActivity: password entry for payType 0, Alipay for 3, WeChat for 1, each
 * with otherAmount.
 */
package com.seldelin.scst.mvp.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.pay.Order;

import app.util.CommonUtils;

import app.util.DateUtils;

import base.BasePresenter;

import mvp.BaseFragment;

/**
 * 需要支付
 */
public class ConfirmPayFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Label written onto the commit button on each resume; it reads "confirm payment".
     */
    private String buttonText = "确认支付";

    /**
     * Cast from getActivity() in initView, so the fragment must sit in an OrderPayActivity or the
     * cast throws ClassCastException.
     */
    private OrderPayActivity orderPayActivity;
    private ImageView goPayCancel;
    private LinearLayout cardNumberLayout;
    private Button commitButton;
    private TextView orderInfo;
    private TextView moneyNum;
    private Order order;

    @BindView(R.id.ll_uni_pay)
    LinearLayout layoutUniPay;
    @BindView(R.id.ll_special_integral)
    RelativeLayout layoutSpecialIntegral;
    @BindView(R.id.tv_special_integral)
    TextView tvSpecialIntegral;
    @BindView(R.id.tv_special_name)
    TextView tvSpecialName;

    @BindView(R.id.time_out_layout)
    LinearLayout layoutTimeOut;


    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;

    @BindView(R.id.ll_first_integral)
    RelativeLayout layoutIntegral1;
    @BindView(R.id.tv_first_integral)
    TextView tvFirstIntegral;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout layoutALi;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout layoutWeChat;
    @BindView(R.id.rb_ali)
    ImageView rbALi;
    @BindView(R.id.rb_wechat)
    ImageView rbWeChat;

    @BindView(R.id.tv_third_amount1)
    TextView tvThirdAmount1;
    @BindView(R.id.tv_third_amount2)
    TextView tvThirdAmount2;

    /**
     * Stays 0 when no third-party amount is due, and commit then opens password entry; 4 is set
     * when the order allows neither channel and matches none of the commit branches.
     */
    private int payType = 0; // 1-微信 3-支付宝

    /**
     * Third-party share in the same hundredths unit as the other amounts, passed unchanged to the
     * Alipay or WeChat request.
     */
    private int otherAmount;

    public ConfirmPayFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ConfirmPayFragment.
     */
    public static ConfirmPayFragment newInstance(Order order) {
        ConfirmPayFragment fragment = new ConfirmPayFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", order);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateButtonText() {
        commitButton.setText(buttonText);
    }

    @Override
    public void initView(View rootView) {
        Bundle args = getArguments();
        orderPayActivity = (OrderPayActivity) getActivity();
        if (args != null) {
            // Without arguments, order stays null and the getDescription call below throws a
            // NullPointerException.
            order = (Order) args.getSerializable("param1");
        }
        goPayCancel = rootView.findViewById(R.id.go_pay_cancel);
        commitButton = rootView.findViewById(R.id.commit);
        orderInfo = rootView.findViewById(R.id.order_info);
        moneyNum = rootView.findViewById(R.id.money_num);
        cardNumberLayout = rootView.findViewById(R.id.card_number_layout);
        // The @BindView fields such as layoutALi must already be bound here, since listeners are
        // attached to them; the other views are looked up by hand from rootView.
        cardNumberLayout.setOnClickListener(this);
        goPayCancel.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        layoutALi.setOnClickListener(this);
        layoutWeChat.setOnClickListener(this);

        orderInfo.setText(order.getDescription());
        // Amounts are in hundredths: 2599 becomes 25.99f before formatting, then the yuan suffix
        // is added.
        moneyNum.setText(CommonUtils.formatDecimal(order.getAmount() / 100.0f) + "元");

        // A timeout of 0 hides the deadline row; any other value is formatted as a date and time.
        if (order.getTimeOut() == 0) {
            layoutTimeOut.setVisibility(View.GONE);
        } else {
            layoutTimeOut.setVisibility(View.VISIBLE);
            tvTimeOut.setText(DateUtils.formatChineseDateTime(order.getTimeOut()));
        }

        // 第三方支付金额
        if (order.getPayInfo().getOtherAmount() > 0) {
            otherAmount = order.getPayInfo().getOtherAmount();
            // WeChat is preselected whenever it is offered, Alipay only when it is the sole
            // option; the choice lives in payType and is mirrored by the two check icons.
            if (order.getWechatPay() == 1 && order.getAliPay() == 1) {
                payType = 1;
                layoutWeChat.setVisibility(View.VISIBLE);
                layoutALi.setVisibility(View.VISIBLE);
                layoutUniPay.setVisibility(View.VISIBLE);
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_un_select);
            } else if (order.getWechatPay() == 1 && order.getAliPay() == 0) {
                payType = 1;
                layoutWeChat.setVisibility(View.VISIBLE);
                layoutALi.setVisibility(View.GONE);
                layoutUniPay.setVisibility(View.VISIBLE);
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_un_select);
            } else if (order.getWechatPay() == 0 && order.getAliPay() == 1) {
                payType = 3;
                layoutWeChat.setVisibility(View.GONE);
                layoutALi.setVisibility(View.VISIBLE);
                layoutUniPay.setVisibility(View.VISIBLE);
                rbWeChat.setImageResource(R.mipmap.icon_un_select);
                rbALi.setImageResource(R.mipmap.icon_selected);
            } else if (order.getWechatPay() == 0 && order.getAliPay() == 0) {
                payType = 4;
                layoutWeChat.setVisibility(View.GONE);
                layoutALi.setVisibility(View.GONE);
                layoutUniPay.setVisibility(View.GONE);
            }
            // Both labels show the same value: 1250 gives "(" plus formatted 12.5 plus ")".
            tvThirdAmount1.setText("(" + CommonUtils.formatDecimal(otherAmount / 100.0f) + ")");
            tvThirdAmount2.setText("(" + CommonUtils.formatDecimal(otherAmount / 100.0f) + ")");
        } else {
            // With no third-party share both pay rows and their group are hidden and payType keeps
            // 0.
            layoutWeChat.setVisibility(View.GONE);
            layoutALi.setVisibility(View.GONE);
            layoutUniPay.setVisibility(View.GONE);
        }

        // 普通积分
        if (order.getPayInfo().getNormalAmount() > 0) {
            // Shown only when positive, with a minus sign as a deduction: 300 becomes "-" plus
            // formatted 3.0.
            layoutIntegral1.setVisibility(View.VISIBLE);
            tvFirstIntegral.setText("-" + CommonUtils.formatDecimal(order.getPayInfo().getNormalAmount() / 100.0f));
        }

        // 特定积分
        if (order.getPayInfo().getSpecialAmount() > 0) {
            layoutSpecialIntegral.setVisibility(View.VISIBLE);
            // Special points also show the name from the pay info beside the deducted amount.
            tvSpecialName.setText(order.getPayInfo().getSpecialName());
            tvSpecialIntegral.setText("-" + CommonUtils.formatDecimal(order.getPayInfo().getSpecialAmount() / 100.0f));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this fragment drives the host activity directly.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_confirm_pay;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // Only payType 0, 1 and 3 lead to an action; the third-party request gets
                // otherAmount as set in initView.
                if (payType == 0) {
                    orderPayActivity.showPasswordFragment();
                } else if (payType == 3) {
                    orderPayActivity.requestAlipay(otherAmount);
                } else if (payType == 1) {
                    orderPayActivity.requestWechatPay(otherAmount);

                }
                break;
            case R.id.rl_wechat_pay:
                payType = 1;
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_un_select);
                break;
            case R.id.rl_ali_pay:
                payType = 3;
                rbWeChat.setImageResource(R.mipmap.icon_un_select);
                rbALi.setImageResource(R.mipmap.icon_selected);
                break;
            case R.id.go_pay_cancel:
                // Cancel goes through the host's back handling.
                orderPayActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on commitButton having been found in initView; before that it is null and this
        // throws a NullPointerException.
        updateButtonText();
    }
}
