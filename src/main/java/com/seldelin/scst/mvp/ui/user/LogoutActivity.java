/*
 * Asks the user to confirm deleting the account shown by a masked phone number. The button opens a
 * confirmation dialog, and its positive button calls logoutPresenter.logout(2). The presenter then
 * calls clearUserInfo, which opens LogoutResultActivity. The activity adds itself to App in
 * initData and removes itself in onDestroy.
 */
package com.seldelin.scst.mvp.ui.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import android.support.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.User;
import com.seldelin.scst.mvp.ui.base.BaseActivity;

import base.BasePresenter2;

import app.ui.view.UserInfoView;

import javax.inject.Inject;

import app.presenter.UserPresenter2;

import app.util.Session;
import app.util.AppUiUtils;

public class LogoutActivity extends BaseActivity implements UserInfoView {
    @BindView(R.id.btn_next)
    Button btnLogout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Inject
    UserPresenter2 logoutPresenter;

    private AlertDialog confirmDialog;

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return logoutPresenter;
    }

    @Override
    public void initView() {
        activityComponent.injectLogoutActivity(this);
    }

    /**
     * Each tap builds and shows a new dialog and keeps it in confirmDialog. The negative button
     * has no listener, so it only closes the dialog.
     */
    private void showLogoutDialog(View view) {
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle("重要提示")
                .setMessage("注销后，您将无法使用当前账号，相关的数据也将被删除无法找回。确认申请注销？")
                .setPositiveButton("注销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logoutPresenter.logout(2);
                    }
                })
                .setNegativeButton("我再想想", null)
                .create();
        confirmDialog.show();
    }

    @Override
    public void clearUserInfo() {
        AppUiUtils.startActivity(this, LogoutResultActivity.class);
    }

    @Override
    public void showUserDetail(User user) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btnLogout.setOnClickListener(this::showLogoutDialog);

        // A null phone from Session would throw at the length check.
        String id = Session.getPhone();
        // mask the middle digits of an 11-digit phone number
        if (id.length() == 11) {
            // For example, 13812345678 becomes 138****5678; numbers of any other length are shown
            // unmasked.
            id = id.substring(0, 3) + "****" + id.substring(id.length() - 4);
        }
        tvTitle.setText("将" + id + "账号注销");

        ((App) getApplication()).addActivity(this);

    }

    @Override
    public void showUserMessage(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }
}
