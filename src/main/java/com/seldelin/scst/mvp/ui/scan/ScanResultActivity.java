/*
 * Shows the outcome of a scanned payment or revocation, starting from the PayResponse passed in
 * the launching intent. initData renders that response, then listens on RxBus for socket events
 * and PayCancel messages. It re-renders only when a socket event carries the same order id. The
 * static orderId holds the current order id so PayHandler can send it back through SessionHolder
 * when a cancel arrives. The activity registers itself with App on creation and unregisters on
 * destroy, and the next button hands off to App.finishAllActivities.
 */
package com.seldelin.scst.mvp.ui.scan;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.PayResult;
import com.seldelin.scst.mvp.bean.scan.PayCancel;
import com.seldelin.scst.mvp.bean.scan.PayResponse;
import com.seldelin.scst.mvp.bean.scan.SocketEvent;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TitleBarView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import base.BasePresenter2;

import scheduler.UiSchedulers;

import socket.PacketBuilder;
import socket.SessionHolder;

import app.util.CommonUtils;
import app.util.RxBus;
import app.util.ToastHelper;

public class ScanResultActivity extends BaseActivity {

    private PayResponse response;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.view_fail)
    View viewFail;
    @BindView(R.id.view_fail1)
    View viewFail1;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.cardview_info)
    LinearLayout cardviewInfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_pay_first)
    TextView tvPayFirst;
    @BindView(R.id.tv_pay_second)
    TextView tvPaySecond;

    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them;
     * PayHandler reads it to decide whether to send a cancel packet.
     */
    public static String orderId;

    private Handler handler;

    @Override
    public void initView() {

    }

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Requires the intent to carry a PayResponse under "response"; without it response is null
        // and the getOrderId call on the next line throws.
        response = (PayResponse) getIntent().getSerializableExtra("response");
        orderId = response.getOrderId();

        // Receives this activity as its context; as an inner class it also reads orderId and calls
        // finish on this activity.
        handler = new PayHandler(this);

        showPayStatus(response);
        showAmounts(response);

        // observeOn moves delivery to the main thread, so the handlers may touch views whatever
        // thread posts to RxBus.
        Disposable socketDispoable = RxBus.getDefault().toObservable(SocketEvent.class)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(socketEvent -> ScanResultActivity.this.handleSocketEvent(socketEvent));

        Disposable payCancleDispoable = RxBus.getDefault().toObservable(PayCancel.class)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(payCancel -> ScanResultActivity.this.handlePayCancel(payCancel));

        // Both subscriptions go into the base class's compositeDisposable instead of being kept as
        // fields here.
        compositeDisposable.add(socketDispoable);
        compositeDisposable.add(payCancleDispoable);

        btnNext.setOnClickListener(ScanResultActivity.this::onNextClick);

        ((App)getApplication()).addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App)getApplication()).removeActivity(this);
    }

    /**
     * Event 103 re-renders through showPayStatus and 104 through showCancelStatus; any other code
     * is ignored. Both compare against the order id in this.response, which stays the one from the
     * launching intent. For example, with intent order A, a 103 event for order B returns early
     * and leaves the screen and orderId unchanged.
     */
    private void handleSocketEvent(SocketEvent event) throws Exception {
        if(event.event == 103) {
            // The payload is cast without a check, so a 103 or 104 event must carry a PayResponse.
            PayResponse response = (PayResponse) event.t;
            if(!TextUtils.equals(response.getOrderId(), this.response.getOrderId())) return;
            orderId = response.getOrderId();
            showPayStatus(response);
            showAmounts(response);
        } else if(event.event == 104) {
            PayResponse response = (PayResponse) event.t;
            if(!TextUtils.equals(response.getOrderId(), this.response.getOrderId())) return;
            orderId = response.getOrderId();
            showCancelStatus(response);
            showAmounts(response);
        }
    }

    /**
     * Only flag -1 closes the screen; any other flag is ignored.
     */
    private void handlePayCancel(PayCancel cancel) throws Exception {
        if(cancel.flag == -1) {
            // 支付取消
            finish();
        }
    }

    /**
     * This activity added itself to App in initData, so it is among the activities App holds when
     * finishAllActivities runs.
     */
    private void onNextClick(View view) {
        ((App) getApplication()).finishAllActivities();
    }

    /**
     * Maps orderType and state to a label and icon. orderType 1 is a revocation with states 0 and
     * 1 and hides the amount line; any other orderType is a payment with states 0, 1 and 2. A
     * state outside these leaves the previous text and icon in place. For state 1, a non-empty
     * errorMsg replaces the fixed failure text.
     */
    private void showPayStatus(PayResponse response) {

        if(response.getOrderType() == 1) {  // 撤销
            // 撤销结果  0：撤销成功 1：撤销失败
            if(response.getState() == 0) {
                tvPay.setText("撤销成功");
                ivResult.setImageResource(R.mipmap.pay_success);
            } else if(response.getState() == 1) {
                if(response.getErrorMsg().isEmpty())
                    tvPay.setText("撤销失败");
                else
                    tvPay.setText(response.getErrorMsg());
                ivResult.setImageResource(R.mipmap.pay_fail);
            }
            tvPayResult.setVisibility(View.GONE);
        } else {       // 支付
            // 支付结果  0：支付成功 1：支付失败 2：等待支付
            if(response.getState() == 0) {
                tvPay.setText("支付成功");
                ivResult.setImageResource(R.mipmap.pay_success);
            } else if(response.getState() == 1) {
                if(response.getErrorMsg().isEmpty())
                    tvPay.setText("支付失败");
                else
                    tvPay.setText(response.getErrorMsg());
                ivResult.setImageResource(R.mipmap.pay_fail);
            } else if(response.getState() == 2) {
                tvPay.setText("等待支付");
                ivResult.setImageResource(R.mipmap.pay_waiting);
            }
        }
    }

    /**
     * Used for event 104 and applies the same orderType and state mapping as showPayStatus, so the
     * label depends on the response's own orderType, not on the event code.
     */
    private void showCancelStatus(PayResponse response) {

        if(response.getOrderType() == 1) {  // 撤销
            // 撤销结果  0：撤销成功 1：撤销失败
            if(response.getState() == 0) {
                tvPay.setText("撤销成功");
                ivResult.setImageResource(R.mipmap.pay_success);
            } else if(response.getState() == 1) {
                if(response.getErrorMsg().isEmpty())
                    tvPay.setText("撤销失败");
                else
                    tvPay.setText(response.getErrorMsg());
                ivResult.setImageResource(R.mipmap.pay_fail);
            }
            tvPayResult.setVisibility(View.GONE);
        } else {       // 支付
            // 支付结果  0：支付成功 1：支付失败 2：等待支付
            if(response.getState() == 0) {
                tvPay.setText("支付成功");
                ivResult.setImageResource(R.mipmap.pay_success);
            } else if(response.getState() == 1) {
                if(response.getErrorMsg().isEmpty())
                    tvPay.setText("支付失败");
                else
                    tvPay.setText(response.getErrorMsg());
                ivResult.setImageResource(R.mipmap.pay_fail);
            } else if(response.getState() == 2) {
                tvPay.setText("等待支付");
                ivResult.setImageResource(R.mipmap.pay_waiting);
            }
        }
    }

    /**
     * Amounts are in cents, so 1234 becomes 12.34 before formatting. A zero or negative split
     * amount hides its line.
     */
    private void showAmounts(PayResponse response) {

        tvPayResult.setVisibility(View.VISIBLE);
        // Dividing by 100f gives a float, so the value goes through CommonUtils.formatDecimal
        // before the yuan suffix is added.
        tvPayResult.setText(CommonUtils.formatDecimal(response.getAmount() / 100f) + "元");

        if(response.getNormalAmount() > 0) {
            tvPayFirst.setVisibility(View.VISIBLE);
            tvPayFirst.setText("通用福利: " + CommonUtils.formatDecimal(response.getNormalAmount() / 100f) +"元");
        } else {
            tvPayFirst.setVisibility(View.GONE);
        }

        if(response.getSpecialAmount() > 0) {
            tvPaySecond.setVisibility(View.VISIBLE);
            // This line takes its label from specialName, while the first split line always uses a
            // fixed label.
            tvPaySecond.setText(response.getSpecialName() + ": " +
                    CommonUtils.formatDecimal(response.getSpecialAmount() / 100f)+"元");
        } else {
            tvPaySecond.setVisibility(View.GONE);
        }

    }


    /**
     * Dispatches on msg.what: 1 cancels directly and 1000 reads a PayResult from a Map payload;
     * any other code does nothing.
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

                case 1: {
                    ToastHelper.showToast("取消支付");
                    // Without an order id nothing is sent and the screen stays open, though the
                    // toast still shows.
                    if(!TextUtils.isEmpty(orderId)) {
                        SessionHolder.getInstance().sendBuffer(PacketBuilder.buildOrderIdPacket(orderId));
                        finish();
                    }
                    break;
                }
                case 1000: {
                    // For what 1000, msg.obj must be a Map<String, String>; the unchecked cast
                    // fails otherwise.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String statusCode = payResult.getResultStatus();
                    // Status 9000 does nothing, 6001 follows the same path as what 1, and any
                    // other status is ignored.
                    if (TextUtils.equals(statusCode, "9000")) {
                        // success needs no handling here
                    } else if (TextUtils.equals(statusCode, "6001")) {
                        ToastHelper.showToast("取消支付");
                        if(!TextUtils.isEmpty(orderId)) {
                            SessionHolder.getInstance().sendBuffer(PacketBuilder.buildOrderIdPacket(orderId));
                            finish();
                        }
                    }
                    break;
                }
            }
        }
    }
}
