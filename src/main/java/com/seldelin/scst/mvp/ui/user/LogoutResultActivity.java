/*
 * Final screen after account deletion. It adds itself to App in initData. Its one button calls
 * App.finishAllActivities, which closes the registered activities, this one included, and
 * onDestroy removes each screen from App again.
 */
package com.seldelin.scst.mvp.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import android.support.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

/**
 * Screen shown after account deletion. It has no presenter, so createPresenter returns null.
 */
public class LogoutResultActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    /**
     * Closes every activity registered through addActivity, including LogoutActivity and this
     * screen, rather than only finishing this one.
     */
    private void onNextClick(View view) {
        ((App) getApplication()).finishAllActivities();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btnNext.setOnClickListener(this::onNextClick);
        ((App) getApplication()).addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }
}
