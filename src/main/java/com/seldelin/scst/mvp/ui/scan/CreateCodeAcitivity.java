/*
 * Shows a payment code as both a QR code and a barcode, fed over a socket session. The activity
 * starts CoreService and subscribes to SocketEvent on the RxBus, then reacts by event number. 101
 * sends the sid packet, and 102 requests a code and starts a refresh every minute. 201 draws the
 * returned code, and 103 or 104 open ScanResultActivity with the PayResponse. Tapping a code
 * enlarges it in an overlay that a tap or a back press closes; screen brightness is raised and the
 * balance reloaded on each resume, and brightness is restored on destroy.
 */
package com.seldelin.scst.mvp.ui.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.User;
import com.seldelin.scst.mvp.bean.scan.PayResponse;
import com.seldelin.scst.mvp.bean.scan.Response;
import com.seldelin.scst.mvp.bean.scan.SocketEvent;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.service.socket.CoreService;
import com.seldelin.scst.widget.TitleBarView;

import app.ui.view.UserView;

import app.presenter.UserPresenter;

import app.util.CommonUtils;
import app.util.RxBus;
import app.util.ScreenBrightnessUtils;

import base.BasePresenter2;

import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import socket.PacketBuilder;
import socket.SessionHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CreateCodeAcitivity extends BaseActivity implements UserView {

    @Inject
    UserPresenter presenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    // 刷新
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_dk_tips)
    TextView tvDkTips;
    // 余额
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_wallet)
    LinearLayout rlWallet;
    @BindView(R.id.iv_wechat_flag)
    ImageView ivWechatFlag;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.iv_ali_flag)
    ImageView ivAliFlag;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;

    @BindView(R.id.ll_big_code)
    LinearLayout layoutBigCode;
    @BindView(R.id.iv_big_code)
    ImageView ivBigCode;

    @BindView(R.id.ll_big_yi_code)
    LinearLayout layoutBigYiCode;
    @BindView(R.id.iv_big_yi_code)
    ImageView ivBigYiCode;
    @BindView(R.id.iv_yi_code)
    ImageView ivOneCode;

    /**
     * Sent with every create-code packet; the shown code keeps it at 0.
     */
    private int selectedType = 0;

    private Intent serviceIntent;
    private Timer timer;
    private TimerTask refreshTask;

    /**
     * Created on the main thread with no explicit Looper, so messages from the Timer thread are
     * handled on the main thread; what 1 sends a new create-code packet.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    SessionHolder.getInstance().sendBuffer(PacketBuilder.buildCreateCodePacket(selectedType));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the main thread because the subscription in initData observes on
     * AndroidSchedulers.mainThread(). The payload t is cast to the type its event number implies,
     * so a mismatched payload throws ClassCastException.
     */
    private void onSocketEvent(SocketEvent statusBean) throws Exception {
        switch (statusBean.event) {
            case 101: {
                SessionHolder.getInstance().sendBuffer(PacketBuilder.buildSidPacket());
                break;
            }
            case 102: {
                // Requests a code at once and then (re)starts the periodic refresh. A later 102
                // event, e.g. after a reconnect, replaces the earlier repeating task.
                SessionHolder.getInstance().sendBuffer(PacketBuilder.buildCreateCodePacket(selectedType));
                scheduleRefresh();
                break;
            }
            case 201: {
                // The result string feeds showCodes, which skips an empty one.
                Response response = (Response) statusBean.t;
                showCodes(response.getResult());
                break;
            }
            case 103: {
                // Events 103 and 104 are handled identically.
                PayResponse payResponse = (PayResponse) statusBean.t;
                Intent intent = new Intent(this, ScanResultActivity.class);
                intent.putExtra("response", payResponse);
                startActivity(intent);

                break;
            }
            case 104: {
                PayResponse payResponse = (PayResponse) statusBean.t;
                Intent intent = new Intent(this, ScanResultActivity.class);
                intent.putExtra("response", payResponse);
                startActivity(intent);

                break;
            }
        }
    }

    // 刷新二维码
    private void onRefreshClick(View view) {
        SessionHolder.getInstance().sendBuffer(PacketBuilder.buildCreateCodePacket(selectedType));
    }

    private void registerPayListener() {
        // Only raises screen brightness; onResume calls it every time.
        ScreenBrightnessUtils.maximizeBrightness(this);
    }

    private void scheduleRefresh() {
        // Cancelling the previous task first keeps a single repeating refresh on the shared timer;
        // the new task first fires after 60000 ms and then every 60000 ms.
        if (refreshTask != null) refreshTask.cancel();
        timer.schedule(refreshTask = new TimerTask() {
            @Override
            public void run() {
                // Posting through refreshHandler moves the packet send off the timer thread.
                Message msg = new Message();
                msg.what = 1;
                refreshHandler.sendMessage(msg);
            }
        }, 1000 * 60, 1000 * 60);
    }

    /**
     * Renders one code string four ways at fixed dp sizes: QR codes at 170 and 300 dp, and
     * barcodes at 320×100 and 360×120 dp that are also given the spaced form from
     * formatWithSpaces. A WriterException is logged and leaves in place any images set before it.
     */
    private void showCodes(String code) {
        try {
            // An empty code leaves the previous images in place.
            if (code.isEmpty()) return;
            // 二维码
            ivCode.setImageBitmap(CommonUtils.createQrBitmap(code, CommonUtils.dipToPx(this, 170)));
            // 一维码
            ivOneCode.setImageBitmap(CommonUtils.createBarcodeBitmap(code, CommonUtils.dipToPx(this, 320), CommonUtils.dipToPx(this, 100), this, CommonUtils.formatWithSpaces(code)));
            // 大二维码
            ivBigCode.setImageBitmap(CommonUtils.createQrBitmap(code, CommonUtils.dipToPx(this, 300)));
            // 大一维码
            ivBigYiCode.setImageBitmap(CommonUtils.createBarcodeBitmap(code, CommonUtils.dipToPx(this, 360), CommonUtils.dipToPx(this, 120), this, CommonUtils.formatWithSpaces(code)));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void showBigCode(View view) {
        layoutBigCode.setVisibility(View.VISIBLE);
    }

    private void showBigYiCode(View view) {
        layoutBigYiCode.setVisibility(View.VISIBLE);
    }

    private void hideBigCode(View view) {
        layoutBigCode.setVisibility(View.GONE);
    }

    private void hideBigYiCode(View view) {
        layoutBigYiCode.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void showUserInfo(User user) {
        // The amount is divided by 100 before formatting, e.g. 1234 is passed to formatDecimal as
        // 12.34.
        tvBalance.setText(CommonUtils.formatDecimal(user.getAmount() / 100f));
    }

    @Override
    public void showUserEmpty() {

    }

    @Override
    public void finishUserLoad() {

    }

    @Override
    public void showNickname(String nickname) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_code;
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ivCode.setOnClickListener(this::showBigCode);
        ivOneCode.setOnClickListener(this::showBigYiCode);
        layoutBigCode.setOnClickListener(this::hideBigCode);
        layoutBigYiCode.setOnClickListener(this::hideBigYiCode);

        serviceIntent = new Intent(this, CoreService.class);
        // CoreService runs for the life of this screen; onDestroy stops it with the same intent.
        startService(serviceIntent);

        Disposable disposable = RxBus.getInstance().toObservable(SocketEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSocketEvent);

        tvRefresh.setOnClickListener(this::onRefreshClick);

        compositeDisposable.add(disposable);
        ((App) getApplication()).addActivity(this);
        // The timer is first used by scheduleRefresh when event 102 arrives; onDestroy cancels it
        // and with it any scheduled refresh.
        timer = new Timer();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open enlarged QR overlay, then an enlarged barcode overlay, and
        // only then leaves.
        if (layoutBigCode.getVisibility() == View.VISIBLE) {
            layoutBigCode.setVisibility(View.GONE);
        } else if (layoutBigYiCode.getVisibility() == View.VISIBLE) {
            layoutBigYiCode.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup mirrors setup: brightness from onResume, the timer and the service from
        // initData, and the App activity-list entry.
        ScreenBrightnessUtils.restoreBrightness(this);

        if (timer != null) timer.cancel();
        stopService(serviceIntent);

        ((App) getApplication()).removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerPayListener();

        // Runs on every resume, so returning from ScanResultActivity also reloads the user.
        presenter.loadUser();
    }

}
