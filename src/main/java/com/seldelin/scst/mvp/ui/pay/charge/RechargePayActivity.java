/*
 * Runs a recharge payment as a sliding panel over a fading background. initData reads the float
 * "amount" extra, subscribes to PayResultEvent on the main thread and fades in the confirm
 * fragment. The fragment calls requestWechatPay or requestAlipay with cents; the presenter creates
 * the order, and showRechargeOrder then sends the WeChat request or starts the Alipay task. A
 * PayResultEvent records its result and closes at once, while finish() plays the exit animation
 * first. Both paths return payResult through setResultIntent, which RechargeActivity reads.
 */
package com.seldelin.scst.mvp.ui.pay.charge;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.PayResult;
import com.seldelin.scst.mvp.bean.pay.NewOrderWechatBean;
import com.seldelin.scst.mvp.bean.pay.RechargeOrder;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import base.BasePresenter2;

import app.ui.view.RechargeOrderView;
import app.presenter.RechargePresenter;
import app.util.RxBus;
import app.util.ToastHelper;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import network.AppComponent;

import config.WeChatConfig;

import event.PayResultEvent;

public class RechargePayActivity extends BaseActivity implements RechargeOrderView {

    private RelativeLayout payRoot;
    private RelativeLayout contentLayout;
    private float amount;
    private PayResultHandler handler;
    RechargePresenter presenter;
    private String orderSn;
    private AlertDialog exitDialog;
    /**
     * Sent back as the "payResult" extra; once it is 1, the back key closes the screen without
     * asking.
     */
    public int payResult = -1; // -1 初始状态，1 支付成功
    /**
     * Order type codes sent to the presenter and compared with RechargeOrder.getType(); they
     * differ from the fragment's payType values 1 and 3.
     */
    private int wechatType = 1;
    private int alipayType = 2;

    /**
     * Every call to finish() on this activity, including the dialog's and the back key's, goes
     * through the exit animation; the real finish happens in superFinish when the animation ends.
     */
    @Override
    public void finish() {
        exitWithAnimation();
    }

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hexin_pay;
    }

    @Override
    public void initView() {

    }

    /**
     * 收到支付结果事件
     *
     * @param payResultEvent
     */
    private void onPayEvent(PayResultEvent payResultEvent) throws Exception {
        // Skips the exit animation and closes right away after recording the result, so the
        // caller's onActivityResult receives it.
        payResult = payResultEvent.result;
        setResultIntent();
        superFinish();
    }

    private void setResultIntent() {
        Intent intent = new Intent();
        intent.putExtra("payResult", payResult);
        // RESULT_OK is set for both success and failure; callers tell them apart by the payResult
        // extra, which defaults to -1.
        setResult(RESULT_OK, intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        handler = new PayResultHandler(this);
        payRoot = (RelativeLayout) findViewById(R.id.hexin_pay);
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);

        // Expects the launching intent to carry a float "amount" extra, which
        // RechargeActivity.submitRecharge puts there.
        amount = getIntent().getExtras().getFloat("amount");

        // The subscription is added to compositeDisposable, which onDestroy disposes, so events
        // stop reaching this activity once it is destroyed.
        Disposable disposable = RxBus.getInstance().toObservable(PayResultEvent.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        event -> onPayEvent(event)
                );
        compositeDisposable.add(disposable);

        // The presenter is attached before the confirm fragment appears, because the fragment's
        // commit button calls straight into requestWechatPay or requestAlipay.
        presenter = new RechargePresenter(AppComponent.getInstance().getApiService());
        presenter.attachView(this);
        showConfirmFragment(amount);
    }

    @Override
    public void onBackPressed() {
        if (payResult != 1) {
            // showConfirmFragment replaces the fragment without adding to the back stack, so with
            // only that fragment present the back key opens the exit dialog.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                showExitDialog();
            }
        } else {
            finish();
        }
    }

    private void showExitDialog() {
        exitDialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确认放弃付款？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitDialog.dismiss();
                        finish();
                    }
                }).setNegativeButton("取消", null).create();
        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getSupportFragmentManager().beginTransaction().remove(RechargeConfirmFragment.newInstance(amount)).commit();
    }

    /**
     * 充值订单创建完成，按订单类型发起支付
     *
     * @param order 充值订单
     */
    @Override
    public void showRechargeOrder(RechargeOrder order) {
        // Closes the loading indicator opened by requestWechatPay or requestAlipay; an order whose
        // type matches neither code does nothing more.
        hideLoading();
        if (order.getType() == wechatType) {
            NewOrderWechatBean wechatOrder = order.getGrpcPayInfo();
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
            wxapi.registerApp(WeChatConfig.APP_ID);
            orderSn = wechatOrder.getOrder_sn();
            PayReq req = new PayReq();
            req.appId = WeChatConfig.APP_ID;
            req.partnerId = WeChatConfig.PARTNER_ID;
            req.prepayId = wechatOrder.getPrepayId(); //prepay_id
            req.packageValue = "Sign=WXPay";
            req.nonceStr = wechatOrder.getNonceStr(); //随机数
            req.timeStamp = wechatOrder.getTimeStamp(); //时间戳
            req.sign = wechatOrder.getSign(); //签名
            wxapi.sendReq(req);
        } else if (order.getType() == alipayType) {
            String payOrder = order.getPayInfo().getPayOrderInfo();
            startAlipay(payOrder);
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, which is why it runs on a new thread; its result
     * map returns to the main thread as message 1000 through handler.
     */
    private void startAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargePayActivity.this);

                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1000;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        //必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * amount is in cents, converted by the fragment; the two request methods differ only in the
     * order type code.
     */
    public void requestWechatPay(int amount) {
        showLoading("正在请求...");
        presenter.createRechargeOrder(wechatType, amount);
    }

    public void requestAlipay(int amount) {
        showLoading("正在请求...");
        presenter.createRechargeOrder(alipayType, amount);
    }

    /**
     * Created on the main thread in initData, so with the no-argument Handler constructor its
     * messages are handled on the main thread, where toasts and startActivity run.
     */
    public class PayResultHandler extends Handler {

        private Context context;


        public PayResultHandler(Context context) {
            super();
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    ToastHelper.showToast("取消支付");
                    break;
                case 1000: {
                    // Only resultStatus from the wrapped SDK result map decides the branch below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargePayActivity.this, "支付宝支付成功", Toast.LENGTH_SHORT).show();
                        // Both outcomes open WXPayEntryActivity with whereFrom 50 and result 1 or
                        // 0; this handler does not change payResult or close the activity.
                        startActivity(new Intent(RechargePayActivity.this, WXPayEntryActivity.class).putExtra("whereFrom", 50).putExtra("result", 1));
                    } else {
                        Toast.makeText(RechargePayActivity.this, "支付宝支付失败", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(RechargePayActivity.this, WXPayEntryActivity.class).putExtra("whereFrom", 50).putExtra("result", 0));
                    }
                    break;
                }

            }

        }
    }


    /**
     * Slides contentLayout down by its own height over 300 ms, then fades payRoot out over another
     * 300 ms; only when both have finished is the result set and the activity really finished.
     */
    public void exitWithAnimation() {
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", contentLayout.getTranslationY(), contentLayout.getTranslationY() + contentLayout.getHeight()).setDuration(300);
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(payRoot, "alpha", 1f, 0f).setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationAnimator).before(hideAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setResultIntent();
                superFinish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    private void superFinish() {
        super.finish();
    }

    private RechargeConfirmFragment confirmFragment = null;
    /**
     * Fades payRoot in. As the fade starts, a fresh RechargeConfirmFragment goes into
     * content_layout; when it ends, contentLayout slides up over 500 ms from one layout height
     * below its position. commitAllowingStateLoss lets the transaction go through even after state
     * has been saved.
     */
    private void showConfirmFragment(Float mount) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(payRoot, "alpha", 0f, 1f);
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                confirmFragment = RechargeConfirmFragment.newInstance(mount);
                transaction.replace(R.id.content_layout, confirmFragment);
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                contentLayout.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(contentLayout, "translationY", contentLayout.getTranslationY() + contentLayout.getHeight(), contentLayout.getTranslationY()).setDuration(500).start();

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        alphaAnimator.start();
    }

}
