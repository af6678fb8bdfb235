/*
 * Security-settings screen covering the payment password, the password-free payment switch, cache
 * clearing, sign-out, account cancellation, and a recommendation toggle kept in preferences. Two
 * injected presenters share the screen. PayPwdPresenter is returned from createPresenter and
 * delivers pay-password state through showCondition, while UserPresenter2 is attached by hand and
 * asked for the cancellation status on each resume. A payment-mode change runs in steps:
 * togglePayPassword records the target in pendingSwitchValue, a Validate event on RxBus carries
 * the entered password to verifyPayPwd, and hideConditionLoading sets the switch from the recorded
 * target. onResume also reloads the condition after 500 ms.
 */
package com.seldelin.scst.mvp.ui.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Condition;
import com.seldelin.scst.mvp.bean.LogoutState;
import com.seldelin.scst.mvp.bean.User;
import com.seldelin.scst.mvp.bean.event.LogouOut;
import com.seldelin.scst.mvp.bean.event.Validate;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.mvp.ui.user.LogoutActivity;
import com.seldelin.scst.mvp.ui.user.LogoutResultActivity;
import com.seldelin.scst.widget.TitleBarView;
import com.tencent.mm.opensdk.utils.Log;

import app.ui.view.ConditionView;
import app.ui.view.UserInfoView;

import base.BasePresenter2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.presenter.PayPwdPresenter;
import app.presenter.UserPresenter2;

import app.util.AppUiUtils;
import utils.CacheUtils;
import app.util.PreferenceHelper;
import app.util.RxBus;
import app.util.UserSession;

import rx.RxTransformers;

import callback.ResultCallback;

import scheduler.UiSchedulers;

public class SafeCenterActivity extends BaseActivity implements ConditionView, UserInfoView {
    /**
     * Last pay-password state from showCondition. It stays null until the first one arrives, and
     * while it is null the guards in the click handlers are skipped and the action goes ahead.
     */
    Condition condition;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_set_pay_pwd)
    TextView tvSetPayPwd;
    @BindView(R.id.ll_set_pay_pwd)
    LinearLayout llSetPayPwd;
    @BindView(R.id.tv_modify_pay_password)
    TextView tvModifyPayPassword;
    @BindView(R.id.tv_forget_pay_pwd)
    TextView tvForgetPayPwd;
    @BindView(R.id.ll_operate_pay_pwd)
    LinearLayout llOperatePayPwd;
    @BindView(R.id.st_pay)
    Switch stPay;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.tv_clear_cache)
    TextView tvClear;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.btn_no_pass)
    Button btnNoPass;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.tv_logout_state)
    TextView tvLogoutState;
    /**
     * Cancellation status from requestLogout: 0 means under review, 1 approved and 2 rejected. It
     * stays -1 until the first answer, and onLogoutClick treats -1 like any non-zero status.
     */
    int logoutStatus = -1;//设置该状态值，用来判断跳转那个页面
    private AlertDialog payPwdDialog;
    private AlertDialog dialog;

    @BindView(R.id.st_recommend)
    Switch recommendRB;

    @Inject
    PayPwdPresenter presenter;
    /**
     * Target switch value, "0" for password payment and "1" for password-free. It is set before
     * each verify request and read back in hideConditionLoading.
     */
    String pendingSwitchValue;

    @Inject
    UserPresenter2 logoutPresenter;

    /**
     * The dialog message embeds the current cache size. The cache is cleared only when the
     * positive button is pressed.
     */
    private void clearCache(View view) {
        try {
            dialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("确认清除缓存(" + CacheUtils.getCacheSize(getApplicationContext()) + ")？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CacheUtils.clearCache(getApplicationContext());
                        }
                    }).setNegativeButton("取消", null).create();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * 设置/消除免密支付
     */
    private void togglePayPassword(View v) {
        // When a condition is known and no password is set, the switch cannot change and the
        // set-password prompt is shown instead.
        if (condition != null) {
            if (condition.getPayPasswordEmpty() == 0) { //支付密码为空，免密支付不可被用户操作
                showSetPayPwdDialog();
                return;
            }
        }
        // Checked means password-free is on. Turning it off needs no password, so verifyPayPwd is
        // called directly with "0" and an empty password.
        if (stPay.isChecked()) { //从免支付 => 密码支付
            pendingSwitchValue = "0";

            presenter.verifyPayPwd("0", "");
        } else { //从密码支付 => 免密支付
            // Turning password-free on needs the current password. ValidatePayPwdActivity is
            // opened with whereFrom 90, and a Validate event handled by onValidated then completes
            // the change.
            pendingSwitchValue = "1";

            Intent intent = new Intent(SafeCenterActivity.this, ValidatePayPwdActivity.class);
            intent.putExtra("whereFrom", 90); //from免密支付，免密的取消/开通
            startActivity(intent);

        }
    }

    /**
     * 确认退出
     */
    private void confirmLogout(View v) {
        dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认退出登录？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sign-out clears the stored session id, wipes the cache, posts LogouOut
                        // on RxBus for other subscribers, and then closes this screen.
                        PreferenceHelper.getInstance().putString("userSID", "");

                        CacheUtils.clearCache(SafeCenterActivity.this);

                        RxBus.getDefault().post(new LogouOut());

                        SafeCenterActivity.this.finish();
                    }
                }).setNegativeButton("取消", null).create();
        dialog.show();
    }

    /**
     * 注销账户
     */
    private void onLogoutClick(View view) {
        // A user who is not logged in goes to login. Status 0 opens the result screen, and any
        // other status, including -1, opens the cancellation flow.
        if (!UserSession.isLoggedIn()) {
            AppUiUtils.startActivity(SafeCenterActivity.this, LoginActivity.class);
        } else {
            if (logoutStatus == 0) {
                AppUiUtils.startActivity(SafeCenterActivity.this, LogoutResultActivity.class);
            } else {
                AppUiUtils.startActivity(SafeCenterActivity.this, LogoutActivity.class);
            }
        }
    }

    /**
     * Stores the switch state under "recommend_st", the key that initData reads back.
     */
    private static void saveRecommendState(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper.getInstance().putBoolean("recommend_st", isChecked);
    }

    private void onValidated(Validate validate) throws Exception {
        // Only a successful validation sends the request, and pendingSwitchValue decides whether
        // password-free is turned on or off.
        if (validate.validate) {
            presenter.verifyPayPwd(pendingSwitchValue, validate.pwd);
        }
    }

    /**
     * Timer callback from onResume. The tick value is not used; only the condition reload matters.
     */
    private void refreshPayStatus(Long tick) throws Exception {
        Log.e("XMM", "onResume getPayPwdStatus()" + condition);
        presenter.loadCondition();
    }


    private void openSetPayPwd(View v) {
        AppUiUtils.startActivity(this, SetPayPwdActivity.class);
    }

    /**
     * Modifying needs a password that has been set. The current password is checked first in
     * ValidatePayPwdActivity with whereFrom 100.
     */
    private void openModifyPayPwd(View v) {
        if (condition != null) {
            if (condition.getPayPasswordEmpty() == 0) { //支付密码为空
                showSetPayPwdDialog();
                return;
            }
        }
        //修改支付密码(先验证支付密码)
        Intent intent = new Intent(this, ValidatePayPwdActivity.class);
        intent.putExtra("whereFrom", 100); //from修改支付密码
        startActivity(intent);
    }

    /**
     * Recovery of a forgotten password starts with the verification-code screen, and it is also
     * blocked when no password is set.
     */
    private void openForgetPayPwd(View v) {
        if (condition != null) {
            if (condition.getPayPasswordEmpty() == 0) { //支付密码为空
                showSetPayPwdDialog();
                return;
            }
        }
        startActivity(new Intent(this, ValidateVerifyCodePayPwdActivity.class)); //先执行验证码验证
    }

    @Override
    public void hideConditionLoading() {
        // Applies the target recorded before the request: "1" checks the switch, "0" unchecks it,
        // and any other value leaves it unchanged.
        if (pendingSwitchValue.equals("1")) {
            stPay.setChecked(true);
        } else if (pendingSwitchValue.equals("0")) {
            stPay.setChecked(false);
        }
    }

    /**
     * 如果没设置支付密码,弹提示框
     */
    public void showSetPayPwdDialog() {
        payPwdDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您尚未设置支付密码，请先设置")
                .setPositiveButton("立即设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUiUtils.startActivity(SafeCenterActivity.this, SetPayPwdActivity.class);
                    }
                })
                .setNegativeButton("稍后", null)
                .create();
        // Neither outside taps nor the back key dismiss the prompt; only its two buttons close it.
        payPwdDialog.setCanceledOnTouchOutside(false);
        payPwdDialog.setCancelable(false);
        payPwdDialog.show();
    }

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_center;
    }

    @Override
    public void initView() {
        activityComponent.injectSafeCenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // logoutPresenter is not the one returned by createPresenter, so it is created and
        // attached by hand here.
        logoutPresenter.onCreate();
        logoutPresenter.attachView(this);

        tvSetPayPwd.setOnClickListener(v -> SafeCenterActivity.this.openSetPayPwd(v));
        tvModifyPayPassword.setOnClickListener(v -> SafeCenterActivity.this.openModifyPayPwd(v));
        tvForgetPayPwd.setOnClickListener(v -> SafeCenterActivity.this.openForgetPayPwd(v));
        tvClear.setOnClickListener(v -> SafeCenterActivity.this.clearCache(v));
        btnNoPass.setOnClickListener(v -> SafeCenterActivity.this.togglePayPassword(v));
        btnLogout.setOnClickListener(v -> SafeCenterActivity.this.confirmLogout(v));
        rlLogout.setOnClickListener(v -> SafeCenterActivity.this.onLogoutClick(v));
        recommendRB.setOnCheckedChangeListener((buttonView, isChecked) -> SafeCenterActivity.saveRecommendState(buttonView, isChecked));

        // Set after the listener is attached, so when the saved value differs from the layout
        // default, the listener writes that same value back.
        recommendRB.setChecked(PreferenceHelper.getInstance().getBoolean("recommend_st"));

        // Validate events are handled on the main thread. The subscription is kept in compositeDisposable
        // with the others.
        Disposable disposable = RxBus.getDefault().observe(Validate.class)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(validate -> SafeCenterActivity.this.onValidated(validate));
        compositeDisposable.add(disposable);
    }

    @Override
    public void showCondition(Condition condition) {
        Log.e("XMM", "==" + condition);
        this.condition = condition;
        // No password forces the switch off and disables it, but the paySwitch checks below can
        // re-enable it. For example, payPasswordEmpty 0 with paySwitch 0 ends unchecked but
        // enabled.
        if (condition.getPayPasswordEmpty() == 0) {//支付密码是否设置，0-未设置，1-已设置
            stPay.setChecked(false);
            stPay.setEnabled(false);
        }

        if (condition.getPaySwitch() == 1) { //免支付开关，0-密码支付，1-免密支付
            stPay.setChecked(true);
            stPay.setEnabled(true);
        } else if (condition.getPaySwitch() == 0) {
            stPay.setChecked(false);
            stPay.setEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //延迟500毫秒后查询支付状态
        Disposable disposable = Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.applySchedulers())
                .subscribe(tick -> SafeCenterActivity.this.refreshPayStatus(tick));
        // A new timer is added on every resume.
        compositeDisposable.add(disposable);
        // Asks for the cancellation status on every resume. Errors are ignored, which leaves
        // logoutStatus and the label unchanged.
        logoutPresenter.requestLogout(new ResultCallback<LogoutState>() {
            @Override
            public void beforeRequest(Disposable disposable) {

            }

            @Override
            public void onSuccess(LogoutState logoutState) {  //注销状态 0-待审核;1-通过;2-不通过
                logoutStatus = logoutState.getStatus();
                // Status 1 and any unlisted value fall through to the generic warning text.
                if (logoutStatus == 0) {
                    tvLogoutState.setText("（平台审核中）");
                } else if (logoutStatus == 2) {//注销审核不通过
                    tvLogoutState.setText("（平台拒绝）");
                } else {
                    tvLogoutState.setText("（注销后无法恢复，请谨慎操作）");
                }
            }

            @Override
            public void onError(String message) {

            }
        });

    }

    @Override
    public void showUserMessage(String msg) {

    }

    @Override
    public void showConditionPicker() {

    }

    @Override
    public void showConditionLoading() {

    }

    @Override
    public void resetConditions() {

    }

    @Override
    public void showUserDetail(User user) {

    }

    @Override
    public void clearUserInfo() {

    }


    @Override
    public void clearConditions() {

    }
}
