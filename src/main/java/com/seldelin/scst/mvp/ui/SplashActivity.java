/*
 * Drives app startup: one second after launch it asks the version presenter to check the version,
 * then either opens the update screen or moves on to the privacy check. Once privacy is accepted
 * it initializes SDKs and asks the ad presenter for an advert, routing to the advert screen or
 * home. Update events on RxBus can end the activity or resume the privacy step, using the version
 * stored by showVersion. Every subscription is added to compositeDisposable so they share its
 * lifetime.
 */
package com.seldelin.scst.mvp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Adv;
import com.seldelin.scst.mvp.bean.AppLivingBean;
import com.seldelin.scst.mvp.bean.Version;
import com.seldelin.scst.mvp.bean.event.Update;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.home.HomePrivacyToastActivity;
import com.seldelin.scst.mvp.ui.user.UpdateActivity;

import rx.RxTransformers;

import activityresult.ActivityResult;

import base.BasePresenter2;

import app.ui.view.AppLivingView;
import app.ui.view.VersionView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.presenter.LivingAdvPresenter;
import app.presenter.VersionPresenter;

import app.util.ActivityResultFragment;
import app.util.AppUiUtils;
import app.util.CommonUtils;
import app.util.RxBus;
import scheduler.UiSchedulers;

public class SplashActivity extends BaseActivity implements VersionView, AppLivingView {

    /**
     * Last result from showVersion; onUpdateEvent calls getAsmanda on it when an Update event
     * carries 0.
     */
    private Version version;

    @Inject
    VersionPresenter splashPresenter;

    @Inject
    LivingAdvPresenter permissionPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public
    @Nullable
    BasePresenter2 createPresenter() {
        // Only splashPresenter is handed to the base class; permissionPresenter is attached by
        // hand in requestPermissions.
        return splashPresenter;
    }

    @Override
    public void initView() {
        // Fills both @Inject fields; they stay null until this runs.
        activityComponent.inject(this);
    }


    /**
     * Despite its name, this attaches the activity to the ad presenter and calls loadAdv with 132;
     * the reply comes back through showAdvert or showAdvFailed.
     */
    private void requestPermissions() {
        permissionPresenter.attachView(this);
        permissionPresenter.loadAdv(132);
    }


    private void subscribeEvents() {
        Disposable updateEventSubscription = RxBus.getDefault().toObservable(Update.class)
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onUpdateEvent);
        compositeDisposable.add(updateEventSubscription);

        // Observable.timer gets no scheduler here, so onSplashTimeout runs on RxJava's computation
        // scheduler after one second.
        Disposable delaySub = Observable.timer(1, TimeUnit.SECONDS).subscribe(this::onSplashTimeout);
        compositeDisposable.add(delaySub);
    }

    private void onUpdateEvent(Update update) throws Exception {
        // 1 ends the splash; 0 ends it when getAsmanda is 1 and otherwise continues to privacy;
        // any other code is ignored.
        if (update.update == 1) {
            finish();
        } else if (update.update == 0) {
            if (version.getAsmanda() == 1) {
                finish();
            } else {
                showPrivacyOrProceed();
            }
        }
    }

    private void onSplashTimeout(Long l) throws Exception {
        // The answer arrives through showVersion or showNoNewVersion.
        splashPresenter.checkVersion();
    }

    private void onPrivacyResult(ActivityResult res) throws Exception {
        // Proceeds only if the privacy screen returned RESULT_OK and the acceptance flag is now
        // set; any other outcome closes the splash.
        if (res.getResultCode() == Activity.RESULT_OK) {
            if (HomePrivacyToastActivity.isPrivacyAccepted()) {
                ((App) getApplication()).initSdks();
                requestPermissions();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void showPrivacyOrProceed() {
        // Already accepted: SDKs are initialized before the ad request and the privacy screen is
        // skipped.
        if (HomePrivacyToastActivity.isPrivacyAccepted()) {
            ((App) getApplication()).initSdks();
            requestPermissions();
            return;
        }
        Intent intent = new Intent(this, HomePrivacyToastActivity.class);
        // The result is delivered on the main scheduler, so onPrivacyResult can touch the
        // activity; request code 1 goes to startForResult.
        Disposable myDispose = ActivityResultFragment.getInstance(this)
                .startForResult(intent, 1)
                .observeOn(UiSchedulers.main())
                .subscribe(this::onPrivacyResult);
        compositeDisposable.add(myDispose);
    }


    private void goHome() {
        AppUiUtils.startActivityAndFinish(this, HomeActivity.class);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        subscribeEvents();
    }

    @Override
    public void showVersion(Version version) {
        this.version = version;
        // With no version there is nothing to compare, so startup goes straight on to privacy.
        if (version == null) {
            showPrivacyOrProceed();
            return;
        }
        // 有新版本
        if (version.getVersionCode() > CommonUtils.getVersionCode(getApplicationContext())) {
            Intent intent = new Intent(this, UpdateActivity.class);
            intent.putExtra("version", version);
            startActivity(intent);
        } else {
            showPrivacyOrProceed();
        }
    }

    @Override
    public void showNoNewVersion() {
        showPrivacyOrProceed();
    }


    @Override
    public void showAdvert(Adv adv) {
        // Only an advert with a non-empty image goes to StartAdvActivity, passed as a Parcelable
        // under "data"; the splash then finishes.
        if(adv != null && !TextUtils.isEmpty(adv.getImg())){
            Bundle bundle = new Bundle() ;
            bundle.putParcelable("data" ,adv);
            AppUiUtils.startActivityWithBundle(this ,StartAdvActivity.class ,bundle);
            finish();
        }else{
            goHome();
        }
    }

    @Override
    public void showLinkUrl(String s) {

    }

    @Override
    public void showLivingInfo(AppLivingBean appLivingBean) {

    }

    @Override
    public void showAdvFailed(String s) {
        goHome();
    }


    @Override
    protected void onDestroy() {
        // permissionPresenter was attached by hand, so it is released here; the null check covers
        // destruction before injection ran.
        if (permissionPresenter != null) {
            permissionPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
