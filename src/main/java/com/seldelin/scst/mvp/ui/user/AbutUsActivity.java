/*
 * Shows the about screen: the app version, a description loaded from the server, links to the
 * service agreement and privacy policy, contact info and an update check. VersionPresenter is
 * injected and returned from createPresenter, while AboutPresenter is built by hand in initData,
 * attached to this view and destroyed in onDestroy. A version check runs on start and again on
 * each tap of the version row. showVersion marks a newer version, and for a later check with
 * getAsmanda of 0 it shows a dialog that leads to UpdateActivity.
 */
package com.seldelin.scst.mvp.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.AboutDesc;
import com.seldelin.scst.mvp.bean.Version;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

import app.ui.view.AboutView;
import app.ui.view.VersionView;

import javax.inject.Inject;

import app.presenter.AboutPresenter;
import app.presenter.VersionPresenter;

import network.AppComponent;

import app.util.CommonUtils;
import app.util.ContactUtils;

public class AbutUsActivity extends BaseActivity implements VersionView, AboutView {
    @Inject
    VersionPresenter versionPresenter;
    /**
     * Not injected; created in initData and released in onDestroy, since createPresenter hands
     * back only versionPresenter.
     */
    AboutPresenter aboutPresenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    @BindView(R.id.tv_platform_desc)
    TextView tvPlatformDesc;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.iv_show_update)
    ImageView ivShowUpdate;

    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;

    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.rl_contact)
    RelativeLayout tvContact;

    @BindView(R.id.tv_privacy_desc)
    TextView tvPrivacyDesc;

    private AlertDialog updateDialog;
    // the automatic check on start never shows the update dialog
    private boolean firstLoad = true;

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return versionPresenter;
    }

    @Override
    public void initView() {
        activityComponent.injectAboutUs(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        versionPresenter.checkVersion();
        tvVersion.setText("V" + CommonUtils.getVersionName(this));
        tvPlatformDesc.setOnClickListener(view -> openServiceAgreement(view));
        tvPrivacyDesc.setOnClickListener(view -> openPrivacyPolicy(view));
        rlVersion.setOnClickListener(view -> checkVersion(view));
        tvContact.setOnClickListener(view -> contactUs(view));
        // Attached before loadAbout, so its result can reach showAboutInfo.
        aboutPresenter = new AboutPresenter(AppComponent.getInstance().getApiService());
        aboutPresenter.attachView(this);
        aboutPresenter.loadAbout();
    }

    @Override
    protected void onDestroy() {
        // aboutPresenter stays null until initData runs, so the guard covers an activity destroyed
        // before that.
        if (aboutPresenter != null) {
            aboutPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showVersion(Version version) {
        if (firstLoad) {
            firstLoad = true;
        }
        // Compares the server's version code with the installed one; for example, server 12
        // against installed 11 marks an update, while 11 against 11 only shows the current version
        // name.
        if (version.getVersionCode() > CommonUtils.getVersionCode(getApplicationContext())) {
            ivShowUpdate.setVisibility(View.VISIBLE);
            tvNewVersion.setText("V" + version.getVersion());
            if (version.getAsmanda() == 1) {

            } else if (version.getAsmanda() == 0) {
                // Only a check that returns after the first result, such as one from a tap on the
                // version row, reaches here with firstLoad false.
                if (!firstLoad) {
                    showUpdateDialog(version);
                }
            }
        } else {
            tvNewVersion.setText("V" + CommonUtils.getVersionName(this));
        }
        // Cleared after every result, so from the second result on, a newer version with
        // getAsmanda 0 shows the dialog.
        firstLoad = false;
    }

    private void openServiceAgreement(View view){
        // Both pages are fixed paths under AppComponent.baseUrl and are opened through
        // openWebPage.
        openWebPage(AppComponent.baseUrl() + "html/service_agreement/html/service_protocol.html");
    }
    private void openPrivacyPolicy(View view){
        openWebPage(AppComponent.baseUrl() + "html/service_agreement/html/UserPrivacyProtocol.html");
    }
    private void checkVersion(View view){
        versionPresenter.checkVersion();
    }

    private void contactUs(View view){
        ContactUtils.showContact(this,"晨光社区APP-联系我们");
    }

    @Override
    public void showNoNewVersion() {

    }

    @Override
    public void showAboutInfo(AboutDesc desc) {
        tvDesc.setText(desc.getContent());
    }

    public void showUpdateDialog(Version version) {
        updateDialog = new AlertDialog.Builder(this)
                .setTitle("版本更新")
                .setMessage(version.getContent())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startUpdate(AbutUsActivity.this, version);
                    }
                })
                .setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create();
        // Neither an outside tap nor the back key dismisses the dialog, so it closes only through
        // one of its two buttons.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.show();
    }

    /**
     * Called from the positive button's listener; it passes the version through to
     * startUpdateActivity on the given activity.
     */
    static void startUpdate(AbutUsActivity activity, Version version) {
        activity.startUpdateActivity(version);
    }

    private void startUpdateActivity(Version version) {
        Intent intent = new Intent(this, UpdateActivity.class);
        // The Version goes in as an extra under the key "version", so its type must be Parcelable
        // or Serializable for putExtra to accept it.
        intent.putExtra("version", version);
        startActivity(intent);
    }
}
