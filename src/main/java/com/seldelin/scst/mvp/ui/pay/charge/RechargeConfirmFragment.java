/*
 * Shows the amount to pay with a choice of payment method, then hands the confirmed amount back to
 * the hosting RechargePayActivity. newInstance stores the amount in yuan in the arguments.
 * initView reads it, routes all clicks to onClick, and preselects WeChat Pay with the Alipay row
 * hidden. onClick tracks the choice in payType; on commit it converts the amount to cents and
 * calls the activity's requestAlipay or requestWechatPay.
 */
package com.seldelin.scst.mvp.ui.pay.charge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;

import base.BasePresenter2;

import mvp.BaseFragment;

public class RechargeConfirmFragment extends BaseFragment implements View.OnClickListener{

    private static final String ARG_AMOUNT = "param1";


    private float amount;

    private ImageView cancelIcon;

    private Button commitButton;

    private TextView moneyText;

    private String commitText = "确认支付";

    /**
     * Cast from getActivity() in initView, so this fragment works only inside RechargePayActivity.
     */
    private RechargePayActivity payActivity;

    @BindView(R.id.rl_ali_pay)
    RelativeLayout layoutALi;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout layoutWeChat;

    @BindView(R.id.rb_ali)
    ImageView rbALi;
    @BindView(R.id.rb_wechat)
    ImageView rbWeChat;

    /**
     * 0 means nothing is chosen and commit does nothing, 1 is WeChat Pay and 3 is Alipay; these
     * codes are local, and the activity maps them to its own order types 1 and 2.
     */
    private int payType = 0;

    public RechargeConfirmFragment() {
        // Required empty public constructor
    }


    /**
     * The Float is unboxed by putFloat, so a null amount throws NullPointerException.
     */
    public static RechargeConfirmFragment newInstance(Float amount) {
        RechargeConfirmFragment fragment = new RechargeConfirmFragment();
        Bundle args = new Bundle();
        args.putFloat(ARG_AMOUNT, amount);
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_confirm_charge;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * Needs commitButton, which initView assigns; onResume calls this to set the button label.
     */
    private void refreshCommitText() {
        commitButton.setText(commitText);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        Bundle args = getArguments();
        payActivity = ((RechargePayActivity) getActivity());
        // Without arguments, amount stays 0 and the screen shows "¥ 0.0".
        if (args != null) {
            amount = args.getFloat(ARG_AMOUNT);
        }
        cancelIcon =  view.findViewById(R.id.go_pay_cancel);
        commitButton =  view.findViewById(R.id.commit);
        moneyText =  view.findViewById(R.id.money_num);
        cancelIcon.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        layoutALi.setOnClickListener(this);
        layoutWeChat.setOnClickListener(this);
        moneyText.setText("¥ " + amount);
        // WeChat Pay is the default, so commit works without the user touching a row.
        payType = 1;
        layoutALi.setVisibility(View.GONE);
        layoutWeChat.setVisibility(View.VISIBLE);
        rbWeChat.setImageResource(R.mipmap.icon_selected);
        rbALi.setImageResource(R.mipmap.icon_un_select);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.go_pay_cancel:

                // Delegates to the activity's back handling, which pops a back-stack entry or asks
                // before abandoning payment.
                payActivity.onBackPressed();
                break;
            case R.id.commit:
                if(payType == 3) {
                    // Converts yuan to whole cents, rounded: the float 0.53 times 100 is 52.999996.
                    payActivity.requestAlipay(Math.round(amount * 100));
                } else if (payType == 1){
                    // Uses the same cent conversion as the Alipay branch, so 2000f becomes 200000.
                    payActivity.requestWechatPay(Math.round(amount * 100));
                }
                break;
            case R.id.rl_ali_pay:
                payType = 3;
                rbWeChat.setImageResource(R.mipmap.icon_un_select);
                rbALi.setImageResource(R.mipmap.icon_selected);
                break;
            case R.id.rl_wechat_pay:
                payType = 1;
                rbWeChat.setImageResource(R.mipmap.icon_selected);
                rbALi.setImageResource(R.mipmap.icon_un_select);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshCommitText();
    }
}
