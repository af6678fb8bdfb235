/*
 * Screen that takes a new six-digit payment password and submits it through the injected
 * PayPwdPresenter, together with an old password taken from the launching intent. initView injects
 * the presenter, then initData wires the password grid so that passwordComplete tracks the entry
 * and updateNextButton copies that flag onto the next button. Tapping next runs submitModify,
 * which shows loading and calls setPayPwd. Among the ConditionView callbacks, resetConditions
 * hides loading and finishes every activity registered with App, and showConditionPicker closes
 * only this screen. The activity registers with App in initData and unregisters in onDestroy.
 */
package com.seldelin.scst.mvp.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Condition;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TitleBarView;
import com.seldelin.scst.widget.gridpasswordview.GridPasswordView;

import app.ui.view.ConditionView;

import base.BasePresenter2;

import app.presenter.PayPwdPresenter;

import javax.inject.Inject;

import app.util.ToastHelper;

public class ModifyPayPwdActivity extends BaseActivity implements ConditionView {

    /**
     * Old payment password from the "old_pwd" intent extra, set in initData and passed unchanged
     * as the first argument to setPayPwd; it is null if the extra is absent.
     */
    String oldPayPwd;
    /**
     * Becomes true only when the grid reports a finished entry of exactly six characters, and
     * decides whether the next button is enabled.
     */
    private boolean passwordComplete;
    @Inject
    PayPwdPresenter presenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    GridPasswordView payPassword;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Reads the whole grid entry at click time. The loading shown here is hidden in
     * resetConditions.
     */
    private void submitModify(View view) {
        String payPwd = payPassword.getPassWord();
        showLoading("");
        presenter.setPayPwd(oldPayPwd, payPwd);
    }

    private void updateNextButton() {
        if (passwordComplete) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }


    /**
     * Success path: hides the loading shown by submitModify and finishes all activities registered
     * with App, not only this one.
     */
    @Override
    public void resetConditions() {
        hideLoading();
        ToastHelper.showToast("修改成功");
        ((App) getApplication()).finishAllActivities();
    }

    @Override
    public void showConditionPicker() {
        finish();
    }

    @Override
    public void showConditionLoading() {

    }

    @Override
    public void hideConditionLoading() {

    }

    /**
     * Returns the field that initView fills; it is null if injection has not run yet.
     */
    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    public void initView() {
        // Fills the @Inject presenter field through the activity component.
        activityComponent.injectModifyPayPwd(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        oldPayPwd = intent.getStringExtra("old_pwd");

        titleBar.setTitleText("修改支付密码");

        payPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Any edit that leaves the entry at a length other than six disables the button.
                // Reaching six characters here does not enable it; that waits for onInputFinish.
                if (psw == null || psw.length() != 6) {
                    passwordComplete = false;
                    updateNextButton();
                }
            }

            @Override
            public void onInputFinish(String psw) {
                // Null, empty and any length but six give false. For example, "12345" gives false
                // and "123456" gives true.
                if (!TextUtils.isEmpty(psw)) {
                    if (psw.length() == 6) { //6位密码
                        passwordComplete = true;
                    } else {
                        passwordComplete = false;
                    }
                } else {
                    passwordComplete = false;
                }
                updateNextButton();
            }
        });
        btnNext.setOnClickListener(v -> ModifyPayPwdActivity.this.submitModify(v));
        // Starts disabled so that nothing can be submitted before the first finished six-character
        // entry.
        btnNext.setEnabled(false);
        ((App) getApplication()).addActivity(this);
    }

    @Override
    public void showCondition(Condition condition) {

    }

    @Override
    protected void onDestroy() {
        // Balances the addActivity call made in initData.
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }

    @Override
    public void clearConditions() {

    }
}
