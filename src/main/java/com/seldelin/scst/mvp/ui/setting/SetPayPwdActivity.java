/*
 * Lets the user enter a six-digit pay password, tick the agreement box, and submit the password.
 * initData reads the whereFrom extra, disables Next, and wires the listeners. Whenever the
 * password grid reports a text change, pwdValid and Next's enabled state are recomputed. Next
 * calls submitPassword, and the two protocol texts open agreement pages. submitPassword passes the
 * user id and password to PayPwdPresenter. The answer arrives through showConditionPicker, which
 * either moves on to CreateCodeAcitivity or closes the screen.
 */
package com.seldelin.scst.mvp.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Condition;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.scst.widget.TitleBarView;
import com.seldelin.scst.widget.gridpasswordview.GridPasswordView;

import app.presenter.PayPwdPresenter;
import app.ui.view.ConditionView;
import app.util.AppUiUtils;
import app.util.Session;
import app.util.ToastHelper;
import network.AppComponent;

import base.BasePresenter2;

import javax.inject.Inject;

public class SetPayPwdActivity extends BaseActivity implements ConditionView {


    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    GridPasswordView payPassword;
    @BindView(R.id.cbx_agree)
    CheckBox cbxAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_no_pwd_protocol)
    TextView tvNoPwdProtocol;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Inject
    PayPwdPresenter presenter;

    /**
     * Holds the intent extra "whereFrom", or 0 when it is absent; only the value 341 changes what
     * showConditionPicker does.
     */
    private int whereFrom;

    /**
     * True exactly while the grid holds six characters; updateNextButton copies it into Next's
     * enabled state.
     */
    private boolean pwdValid;

    /**
     * With the agreement box unchecked it only shows a toast and sends nothing. Otherwise it sends
     * the session user id as text, the grid content and an empty third argument to resetPayPwd.
     * The length is not rechecked here because Next can only be enabled at six characters.
     */
    private void submitPassword(View view)
    {
        String password = payPassword.getPassWord();
        if(!cbxAgree.isChecked())
        {
            ToastHelper.showToast("请同意《免密支付服务协议》");
            return;
        }

        presenter.resetPayPwd(String.valueOf(Session.getUserId()),password,"");
    }

    /**
     * Both agreement pages are built by appending a fixed path to AppComponent.baseUrl(), so they
     * follow whatever base URL that returns.
     */
    private void openServiceAgreement(View view)
    {
        openWebPage(AppComponent.baseUrl() + "html/service_agreement/html/FinancialServicesAgreement.html");
    }

    private void openNoPwdProtocol(View view)
    {
        openWebPage(AppComponent.baseUrl() + "html/service_agreement/html/nopassword_protocol.html");
    }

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
    public void initData(Bundle savedInstanceState) {
        whereFrom = getIntent().getIntExtra("whereFrom", 0);

        // Next starts disabled; only the grid listener below can enable it.
        btnNext.setEnabled(false);

        payPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // For example, typing the fifth digit gives length 5 and leaves Next disabled. The
                // sixth digit gives 6 and enables it, and deleting one digit disables it again.
                if(psw.length() != 6)
                {
                    pwdValid = false;
                }
                else
                {
                    pwdValid = true;
                }
                updateNextButton();
            }

            @Override
            public void onInputFinish(String psw) {

            }
        });


        btnNext.setOnClickListener((btn)->{
            submitPassword(btn);
        });

        tvProtocol.setOnClickListener((tv)->{
            openServiceAgreement(tv);
        });

        tvNoPwdProtocol.setOnClickListener((tv)->{
            openNoPwdProtocol(tv);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Simulates a tap on the password grid every time the screen returns to the foreground, so
        // the grid's click behaviour runs without the user touching it.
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
        return R.layout.activity_set_pay_pwd;
    }

    /**
     * ConditionView callback: with whereFrom 341 the screen is replaced by CreateCodeAcitivity,
     * and any other value, including the default 0, just finishes it.
     */
    @Override
    public void showConditionPicker() {
        if (whereFrom == 341) {
            AppUiUtils.startActivityAndFinish(this, CreateCodeAcitivity.class);
        }
        else {
            finish();
        }
    }

    /**
     * The remaining ConditionView callbacks are empty, so those notifications have no visible
     * effect here.
     */
    @Override
    public void resetConditions() {

    }

    @Override
    public void clearConditions() {

    }

    @Override
    public void showCondition(Condition condition) {

    }

    @Override
    public void showConditionLoading() {

    }

    @Override
    public void hideConditionLoading() {

    }
}
