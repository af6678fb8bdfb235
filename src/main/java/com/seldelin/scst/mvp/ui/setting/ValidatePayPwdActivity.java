/*
 * Asks for the current pay password and sends it to PayPwdPresenter as soon as six digits are
 * entered, and again when Next is tapped. hideConditionLoading routes the user according to the
 * whereFrom extra. With 90 it posts a Validate event carrying the password on RxBus and finishes.
 * With 80 it opens CreateCodeAcitivity, and with 100 it opens ModifyPayPwdActivity with the old
 * password. Every BaseBean posted on RxBus reaches onValidateResult. Error code 80049 clears the
 * grid and offers a retry or recovery through ValidateVerifyCodePayPwdActivity. onDestroy clears
 * the RxBus subscription and releases eventHelper.
 */
package com.seldelin.scst.mvp.ui.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.BaseBean;
import com.seldelin.scst.mvp.bean.Condition;
import com.seldelin.scst.mvp.bean.event.Validate;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.scst.widget.TitleBarView;
import com.seldelin.scst.widget.gridpasswordview.GridPasswordView;

import app.presenter.PayPwdPresenter;
import app.presenter.PlaceholderPresenter;
import app.ui.view.ConditionView;
import app.util.AppUiUtils;
import app.util.RxBus;

import base.BasePresenter2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ValidatePayPwdActivity extends BaseActivity implements ConditionView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    GridPasswordView payPassword;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Inject
    PayPwdPresenter presenter;

    /**
     * Second injected presenter with a manual lifecycle: initData calls onCreate then attachView,
     * and onDestroy calls onDestroy.
     */
    @Inject
    PlaceholderPresenter eventHelper;

    /**
     * Extra read in initData; 90, 80 and 100 pick a route in hideConditionLoading, and any other
     * value leaves the screen open there.
     */
    private int whereFrom;
    private boolean pwdValid;

    /**
     * Replaced by a new dialog on every showErrorDialog call.
     */
    public AlertDialog errorDialog;

    @Nullable
    @Override
    public BasePresenter2 createPresenter()
    {
        return presenter;
    }

    @Override
    public void initView() {
        activityComponent.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        eventHelper.onCreate();
        eventHelper.attachView(this);
        btnNext.setEnabled(false);
        whereFrom = getIntent().getIntExtra("whereFrom", 0);
        payPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Reaching six characters both enables Next and immediately sends the password, so
                // a full entry is checked without a tap. After a wrong password, setPassword("")
                // brings the length to 0, which disables Next again.
                if(psw.length() != 6)
                {
                    pwdValid = false;
                }
                else
                {
                    pwdValid = true;
                }
                updateNextButton();
                if(pwdValid)
                {
                    // Reads the grid itself rather than psw; both hold the same text at this
                    // point.
                    presenter.sendPayPwdCode(payPassword.getPassWord());
                }
            }

            @Override
            public void onInputFinish(String psw) {

            }
        });

        btnNext.setOnClickListener((btn)->{
            submitValidation(btn);
        });

        // Listens for BaseBean posts on the shared RxBus and handles them on the main thread. The
        // subscription goes into compositeDisposable, which onDestroy clears.
        final Disposable disposable = RxBus.getInstance().toObservable(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    onValidateResult(baseBean);
                });
        AppUiUtils.showSoftInputDelayed(this);

        compositeDisposable.add(disposable);

        ((App) getApplication()).addActivity(this);
    }

    /**
     * Resends whatever the grid holds; Next is enabled only at six characters, so this repeats the
     * automatic check.
     */
    private void submitValidation(View btn)
    {
        String pwd = payPassword.getPassWord();
        presenter.sendPayPwdCode(pwd);
    }

    /**
     * Receives every BaseBean posted on RxBus, not only replies to this screen's request. It
     * always hides loading. Only a non-null bean with errorCode 80049 clears the grid and shows
     * the error dialog; any other code or null changes nothing else.
     */
    private void onValidateResult(BaseBean baseBean) throws Exception
    {
        hideLoading();
        if(baseBean != null && baseBean.errorCode == 80049)
        {
            payPassword.setPassword("");
            showErrorDialog(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the subscription stops later RxBus posts from calling onValidateResult on a
        // destroyed activity.
        compositeDisposable.clear();
        eventHelper.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Taps the grid again every time the screen resumes.
        payPassword.performClick();
    }

    private void updateNextButton()
    {
        if(pwdValid)
        {
            btnNext.setEnabled(true);
        }
        else
        {
            btnNext.setEnabled(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_validate_pay_pwd;
    }

    /**
     * Closes the screen whatever whereFrom holds.
     */
    @Override
    public void showConditionPicker() {
        hideLoading();
        finish();
    }

    /**
     * Example: with whereFrom 100, the password travels as extra "old_pwd" and this screen stays
     * open behind ModifyPayPwdActivity. With 90 it calls finish itself after posting.
     */
    @Override
    public void hideConditionLoading() {
        hideLoading();
        if (whereFrom == 90) {
            Validate validate = new Validate();
            validate.validate = true;
            validate.pwd = payPassword.getPassWord();
            // Any RxBus subscriber to Validate receives the plain password along with the success
            // flag.
            RxBus.getInstance().post(validate);
            Log.e("XMM", "validatePwdSuccess()");
            finish();
        }
        else if (whereFrom == 80) {
            AppUiUtils.startActivityAndFinish(this, CreateCodeAcitivity.class);
        }
        else if (whereFrom == 100) {
            Intent intent = new Intent(this, ModifyPayPwdActivity.class);
            intent.putExtra("old_pwd",payPassword.getPassWord());
            startActivity(intent);
        }
    }

    @Override
    public void resetConditions() {

    }

    @Override
    public void clearConditions() {

    }

    @Override
    public void showCondition(Condition condition) {

    }

    /**
     * sendPayPwdCode reports a correct password through this call, so it routes as above.
     */
    @Override
    public void showConditionLoading() {
        hideConditionLoading();
    }

    /**
     * The positive button opens ValidateVerifyCodePayPwdActivity through the given context. The
     * negative button has no listener, so it only dismisses. Tapping outside or pressing back
     * cancels the dialog.
     */
    public void showErrorDialog(final Context context)
    {
        errorDialog = new android.support.v7.app.AlertDialog.Builder(context)
                .setMessage("支付密码错误，请重试")
                .setPositiveButton("找回密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AppUiUtils.startActivity(context, ValidateVerifyCodePayPwdActivity.class);
                    }
                })
                .setNegativeButton("重试",null)
                .create();

        errorDialog.setCanceledOnTouchOutside(true);

        errorDialog.setCancelable(true);
        errorDialog.show();
    }

}
