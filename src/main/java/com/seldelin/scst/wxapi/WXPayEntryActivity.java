/*
 * Shows the outcome of a WeChat payment and passes it on. onCreate takes a starting result and
 * origin from the intent, then lets the WeChat SDK deliver the payment response to onResp, which
 * maps its error code into result. onResume draws the icon and text from result and from whether a
 * scan order id exists. Pressing complete posts the result on RxBus and closes. A cancelled
 * payment closes at once and, when an order id is set, notifies the socket session and the bus.
 */
package com.seldelin.scst.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.scan.PayCancel;
import com.seldelin.scst.mvp.ui.scan.ScanResultActivity;
import com.seldelin.scst.widget.TitleBarView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import socket.PacketBuilder;
import socket.SessionHolder;

import app.util.RxBus;

import config.WeChatConfig;

import event.PayResultEvent;

/**
 * 微信支付返回结果页面
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_complete)
    Button btnComplete;

    /**
     * Compared with 1 in updateResultView; 1 hides the tip when no order id is set.
     */
    private int whereFrom;
    // 1 成功，0 失败，-1 取消
    private int result = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_results);
        whereFrom = getIntent().getIntExtra("whereFrom",0);
        // The intent default is 0, so a missing extra reads as failure and overwrites the field's
        // initial -1.
        result = getIntent().getIntExtra("result",0);
        ButterKnife.bind(this);
        IWXAPI api = WXAPIFactory.createWXAPI(this, WeChatConfig.APP_ID, false);
        // handleIntent passes the SDK response to onResp, so it runs after the views are bound and
        // the intent extras are read; the result from onResp then replaces the intent value.
        api.handleIntent(getIntent(), this);
        btnComplete.setOnClickListener(view -> onCompleteClick());
    }

    private void onCompleteClick() {
        // Subscribers receive 1, 0 or -1, as set by onResp or the intent.
        RxBus.getInstance().post(new PayResultEvent(result));
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the intent that getIntent returns; no handler call follows it in this method.
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: 微信支付回调
        if(resp.getType() == 5){
            // Error code 0 maps to result 1, -1 to 0 and -2 to -1; any other code keeps the value
            // taken from the intent.
            if (resp.errCode == 0) {
                result = 1;
            } else if (resp.errCode == -1) {
                result = 0;
            } else if (resp.errCode == -2) {
                result = -1;
                Toast.makeText(WXPayEntryActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                // The order id is a static field on ScanResultActivity; only when it is set does a
                // cancel send the order id packet over the socket session and post PayCancel(-1).
                if(!TextUtils.isEmpty(ScanResultActivity.orderId)){
                    SessionHolder.getInstance().sendBuffer(PacketBuilder.buildOrderIdPacket(ScanResultActivity.orderId));
                    RxBus.getInstance().post(new PayCancel(-1));
                }
                // A cancel closes the page without posting PayResultEvent.
                finish();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        updateResultView();
    }

    private void updateResultView() {
        // With no order id, the tip shows unless whereFrom is 1; with an order id it is always
        // hidden.
        if(TextUtils.isEmpty(ScanResultActivity.orderId)){
            tvTips.setVisibility(View.VISIBLE);
            if(whereFrom == 1){
                tvTips.setVisibility(View.GONE);
            }
        } else {
            tvTips.setVisibility(View.GONE);
        }

        // Every result other than 1, cancel included, is shown as a failure.
        if(result == 1){
            ivResult.setImageResource(R.mipmap.pay_success);
            tvResult.setText("支付成功");

        } else {
            ivResult.setImageResource(R.mipmap.pay_fail);
            tvResult.setText("支付失败");
        }
    }
}
