/*
 * Runs the payment screen for one order: it loads the order named by the launching intent, slides
 * in a confirmation panel, and then pays either with a six-digit payment password in a pushed
 * fragment or with an Alipay or WeChat payment order built by the server. Presenters answer
 * through the PayView and ConditionView callbacks, while error beans and pay-result events arrive
 * over RxBus on the main thread. Closing through finish plays the exit animation and only then
 * stores the result and truly finishes. The payResult field is shared with PayPasswordFragment,
 * which writes it directly.
 */
package com.seldelin.scst.mvp.ui.pay;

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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.BaseBean;
import com.seldelin.scst.mvp.bean.Condition;
import com.seldelin.scst.mvp.bean.PayResult;
import com.seldelin.scst.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.scst.mvp.bean.pay.NewOrderWechatBean;
import com.seldelin.scst.mvp.bean.pay.Order;
import com.seldelin.scst.mvp.bean.pay.PayOrder;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.setting.SetPayPwdActivity;
import com.seldelin.scst.mvp.ui.setting.ValidateVerifyCodePayPwdActivity;
import com.seldelin.scst.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.presenter.OrderPaymentPresenter;
import app.presenter.PayPresenter;
import app.presenter.PayPwdPresenter;
import app.ui.view.ConditionView;
import app.ui.view.PayView;
import app.util.AppUiUtils;
import app.util.RxBus;
import app.util.ToastHelper;

import base.BasePresenter2;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

import network.AppComponent;

import config.WeChatConfig;

import event.PayResultEvent;

import scheduler.UiSchedulers;

public class OrderPayActivity extends BaseActivity implements PayView, ConditionView {
    private RelativeLayout payRootLayout;
    private RelativeLayout contentLayout;

    /**
     * Latest measured width of the content panel, refreshed on every global layout pass once an
     * order has been shown.
     */
    public int contentWidth;

    /**
     * Loads the order and creates server payment orders; createPresenter also hands it to the base
     * class as this screen's presenter.
     */
    @Inject
    PayPresenter payPresenter;
    /**
     * Checks whether a payment password is set; it is attached in initData and answers through
     * showCondition.
     */
    @Inject
    PayPwdPresenter orderPresenter;

    /**
     * Holds whichever of the exit or set-password dialogs was built last; the exit dialog's
     * confirm button dismisses it through this field.
     */
    private AlertDialog confirmDialog;
    public AlertDialog wrongPwdDialog;
    /**
     * Outcome returned to the caller: -1 before any payment, 0 after a failed password payment, 1
     * after a success, or whatever a PayResultEvent carries. At 1 the back key closes the screen
     * at once.
     */
    public int payResult = -1;


    /**
     * Built on the main thread in initData, so Alipay results posted from the worker thread are
     * handled on the main thread.
     */
    private PayHandler payHandler;
    /**
     * Channel codes sent as strings to createPayOrder and matched against PayOrder.getType in
     * showPayOrder: 1 selects WeChat and 2 selects Alipay.
     */
    private int wechatType = 1;
    private int alipayType = 2;


    /**
     * Set by showOrder; the pay requests, the password fragment and the Alipay handler read its
     * ids, so an order must have loaded before any of them runs.
     */
    private Order currentOrder;
    private HeXinPayOrder hexinPayOrder;

    private ConfirmPayFragment confirmPayFragment = null;

    private int whereFrom;

    @Override
    public void initView() {
        // Fills payPresenter and orderPresenter, which initData then uses.
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        payHandler = new PayHandler(this);
        payRootLayout = findViewById(R.id.hexin_pay);
        contentLayout = findViewById(R.id.content_layout);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives -1 here, and loadOrder reads the order number, so the intent
            // must carry a HeXinPayOrder under orderToPay.
            whereFrom = intent.getIntExtra("whereFrom", -1);
            hexinPayOrder = (HeXinPayOrder) getIntent().getSerializableExtra("orderToPay");
            // The presenter answers with showOrder, which starts the entry animation.
            loadOrder();
        }
        Disposable beanError = RxBus.getInstance().toObservable(BaseBean.class)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(bean -> handleBeanError(bean));

        Disposable payResult = RxBus.getInstance().toObservable(PayResultEvent.class)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(event -> onPayResultEvent(event));
        // Both subscriptions are disposed together in onDestroy.
        compositeDisposable.add(payResult);
        compositeDisposable.add(beanError);

        orderPresenter.onCreate();
        orderPresenter.attachView(this);
        // The answer comes back through showCondition.
        orderPresenter.loadCondition();

        // Used only after a successful Alipay payment, to report the paid order.
        orderRecorder = new OrderPaymentPresenter(AppComponent.getInstance().getApiService());
    }

    /**
     * PayTask.payV2 waits until the Alipay flow ends, so it runs on a new thread; the result map
     * is posted as message 1000 to payHandler, which runs on the main thread.
     */
    private void startAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderPayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = 1000;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Fades the root layer from 0 to 1. As the fade starts, a ConfirmPayFragment for the order
     * replaces the panel content without a back-stack entry, so the back key never pops it. When
     * the fade ends, the panel is shown and slides up over 500 ms from one panel height below its
     * resting place.
     */
    private void animateToConfirmPay(final Order order) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(payRootLayout, "alpha", 0f, 1f);

        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                confirmPayFragment = ConfirmPayFragment.newInstance(order);
                transaction.replace(R.id.content_layout, confirmPayFragment);
                // commitAllowingStateLoss lets the swap go through even if the animation fires
                // after the activity state was saved.
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                contentLayout.setVisibility(View.VISIBLE);

                ObjectAnimator.ofFloat(contentLayout, "translationY",
                        contentLayout.getTranslationY() + contentLayout.getHeight(), contentLayout.getTranslationY())
                        .setDuration(500)
                        .start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        alphaAnimator.start();
    }

    /**
     * Runs for every BaseBean posted on the bus; error code 80049 opens the wrong-password dialog,
     * and other codes only clear the loading state.
     */
    private void handleBeanError(BaseBean bean) throws Exception {
        hideLoading();
        if (bean != null && bean.errorCode == 80049) {
            showWrongPwdDialog(OrderPayActivity.this);
        }
    }

    /**
     * Takes the result carried by the event and closes through super.finish, without the exit
     * animation.
     */
    private void onPayResultEvent(final PayResultEvent event) throws Exception {
        payResult = event.result;
        setPayResult();//设置返回值
        finishActivity();//关闭该界面
    }

    private void loadOrder() {
        payPresenter.loadOrder(hexinPayOrder.getOrderNumber());
    }

    /**
     * Always reports RESULT_OK (-1) and puts the outcome in the payResult extra, so callers must
     * read the extra, not the result code.
     */
    private void setPayResult() {
        Intent intent = new Intent();
        intent.putExtra("payResult", payResult);
        setResult(-1, intent);
    }

    /**
     * Confirming calls the overridden finish, so the panel animates out and the current payResult
     * is still returned.
     */
    private void showExitDialog() {
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle("提示").setMessage("确认放弃付款？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmDialog.dismiss();
                        finish();
                    }
                }).setNegativeButton("取消", null)
                .create();
        confirmDialog.show();
    }

    /**
     * Calls the framework finish directly, skipping the overridden finish and its animation; the
     * exit animation's end uses it so hidePayPanel does not run again.
     */
    private void finishActivity() {
        super.finish();
    }

    /**
     * Adds a back-stack entry, so the back key pops back to the confirmation panel instead of
     * asking to leave.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_layout, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Slides the panel down by its height in 300 ms, then fades the root to transparent in another
     * 300 ms; only when both have ended are the result set and the activity finished.
     */
    public void hidePayPanel() {
        ObjectAnimator moveDownAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY",
                contentLayout.getTranslationY(), contentLayout.getTranslationY() + contentLayout.getHeight())
                .setDuration(300);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(payRootLayout, "alpha", 1f, 0f).setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(moveDownAnimator).before(alphaAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setPayResult();//设置返回值
                finishActivity();//关闭该界面
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * Back and outside touches cannot dismiss it; its only button opens SetPayPwdActivity.
     */
    public void showSetPayPwdDialog() {
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle("提示").setMessage("您尚未设置支付密码，请先设置").setPositiveButton("立即设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUiUtils.startActivity(OrderPayActivity.this, SetPayPwdActivity.class);
                    }
                }).create();
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Retry only closes the dialog; the other button opens ValidateVerifyCodePayPwdActivity to
     * recover the password.
     */
    public void showWrongPwdDialog(final Context context) {
        wrongPwdDialog = new AlertDialog.Builder(context)
                .setMessage("支付密码错误，请重试")
                .setPositiveButton("找回密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUiUtils.startActivity(context, ValidateVerifyCodePayPwdActivity.class);
                    }
                })
                .setNegativeButton("重试", null)
                .create();


        wrongPwdDialog.setCanceledOnTouchOutside(true);
        wrongPwdDialog.setCancelable(true);
        wrongPwdDialog.show();
    }

    /**
     * useGive is passed through unchanged; the server's PayOrder arrives in showPayOrder, where
     * its type picks WeChat or Alipay.
     */
    public void requestWechatPay(int useGive) {
        showLoading("正在请求...");
        payPresenter.createPayOrder(currentOrder.getOrderId(), currentOrder.getOtherOrderId(), useGive, wechatType + "");
    }

    public void requestAlipay(int useGive) {
        showLoading("正在请求...");

        payPresenter.createPayOrder(currentOrder.getOrderId(), currentOrder.getOtherOrderId(), useGive, alipayType + "");
    }


    /**
     * Pushed on the back stack with pay type 0, so the back key returns to the confirmation panel.
     */
    public void showPasswordFragment() {
        showFragment(PayPasswordFragment.newInstance(currentOrder.getOrderId(), 0));
    }

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return payPresenter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_hexin_pay;
    }

    @Override
    public void showOrder(Order order) {
        // Stored first because the later pay requests read its ids.
        currentOrder = order;
        animateToConfirmPay(order);

        // The listener stays registered, so contentWidth follows every later layout change.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentWidth = contentLayout.getWidth();
            }
        });
    }

    @Override
    public void showCondition(Condition info) {
        // A value of 0 prompts the user to set a payment password; other values do nothing.
        if (info.getPayPasswordEmpty() == 0) {
            showSetPayPwdDialog();
        }
    }

    @Override
    public void showPayOrder(PayOrder payOrder) {
        hideLoading();
        // Dispatches on the type echoed by the server: 2 starts Alipay with the signed order
        // string, and 1 builds a WeChat PayReq from the prepay data with the fixed package value
        // Sign=WXPay. For other types only the loading indicator is cleared.
        if (payOrder.getType() == alipayType) {
            startAlipay(payOrder.getPayOrderInfo());
        } else if (payOrder.getType() == wechatType) {
            NewOrderWechatBean wechatInfo = payOrder.getWechatInfo();
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp(WeChatConfig.APP_ID);
            PayReq payReq = new PayReq();
            payReq.appId = WeChatConfig.APP_ID;
            payReq.partnerId = WeChatConfig.PARTNER_ID;
            payReq.prepayId = wechatInfo.getPrepayId();
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = wechatInfo.getNonceStr();
            payReq.timeStamp = wechatInfo.getTimeStamp();
            payReq.sign = wechatInfo.getSign();
            // sendReq hands the request to WeChat, and this method does not wait for the outcome.
            api.sendReq(payReq);
        }
    }

    @Override
    public void showPaySuccess() {

    }

    @Override
    public void showPayError(String message) {

    }

    /**
     * At payResult 1 the screen closes straight away. Otherwise back first pops a pushed fragment
     * such as the password entry, and on the confirmation panel it asks before leaving.
     */
    @Override
    public void onBackPressed() {
        if (payResult != 1) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                showExitDialog();
            }
        } else {
            finish();
        }
    }

    /**
     * Sends finish calls from the exit dialog and the password fragment to the exit animation,
     * whose end sets the result and calls finishActivity.
     */
    @Override
    public void finish() {
        hidePayPanel();
    }

    @Override
    public void resetConditions() {

    }

    @Override
    public void showConditionLoading() {

    }

    @Override
    protected void onDestroy() {
        // Detaches the condition presenter and ends both bus subscriptions, so no events reach a
        // destroyed activity.
        super.onDestroy();
        orderPresenter.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    public void hideConditionLoading() {

    }

    @Override
    public void showConditionPicker() {

    }

    @Override
    public void clearConditions() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        Fragment fragment = ConfirmPayFragment.newInstance(currentOrder);
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /**
     * Runs on the main looper because it is constructed there. Message 1000 carries the Alipay
     * result map, and message 1 only shows a cancel toast.
     */
    public class PayHandler extends Handler {
        private Context context;

        public PayHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastHelper.showToast("取消支付");
                    break;
                case 1000:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Status 9000 takes the success branch: the order is reported as paid, then
                    // WXPayEntryActivity opens with whereFrom 50 and result 1. Any other status,
                    // including null, opens it with result 0.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (currentOrder != null) {
                            orderRecorder.payOrder(currentOrder.getOrderId());
                        }
                        Toast.makeText(OrderPayActivity.this, "支付宝支付成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(OrderPayActivity.this, WXPayEntryActivity.class).putExtra("whereFrom", 50).putExtra("result", 1));
                    } else {
                        Toast.makeText(OrderPayActivity.this, "支付宝支付失败", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(OrderPayActivity.this, WXPayEntryActivity.class).putExtra("whereFrom", 50).putExtra("result", 0));
                    }
                    break;
            }
        }
    }

    /**
     * Built in initData from the shared API service rather than injected.
     */
    OrderPaymentPresenter orderRecorder;
}
