/*
 * Shows a full-screen advert passed in by SplashActivity and goes to the login screen after a
 * five-second countdown, a skip tap, or an image tap. Tapping the image may first open a web page
 * for the advert URL, and returning from that page also goes to login. The countdown subscription
 * is kept in a field so each exit path can stop it before navigating.
 */
package com.seldelin.scst.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Adv;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;

import rx.RxTransformers;

import base.BasePresenter2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.util.AppUiUtils;
import app.util.ImageLoader;

public class StartAdvActivity extends BaseActivity{
    /**
     * Matched in onActivityResult to recognize the return from the web page.
     */
    private final int requestCode = 101 ;
    /**
     * Seconds shown before the automatic exit; both the label and the tick check derive from it.
     */
    private final int countdownSeconds = 5;

    @BindView(R.id.image_main)
    ImageView imageView;

    @BindView(R.id.text_jump)
    TextView jumpView ;

    private Adv adv ;
    /**
     * Kept apart from compositeDisposable so clicks and the final tick can stop it early,
     * preventing a second goToLogin.
     */
    private Disposable countdownSubscription ;

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Parcelable parcelable = getIntent().getParcelableExtra("data");
        // No advert in the intent, so there is nothing to show; go straight to login.
        if(parcelable == null){
            goToLogin();
            return;
        }
        adv = (Adv) parcelable ;
        // The label starts at the full count, 5, before the first tick.
        jumpView.setText("跳过 " + countdownSeconds);
        jumpView.setOnClickListener(this::onJumpClick);
        imageView.setOnClickListener(this::onImageClick);
        ImageLoader.loadImage(imageView, adv.getImg() , R.mipmap.ic_img_load);

        // interval emits 0, 1, 2 and so on, starting one second after subscription.
        countdownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onCountdownTick);
        compositeDisposable.add(countdownSubscription);
    }

    private void onJumpClick(View view) {
        countdownSubscription.dispose();
        goToLogin();
    }

    private void onImageClick(View view) {
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        // go_type 4 bypasses the URL and goes straight to login.
        if(adv.getGo_type()==4){
            goToLogin();
            return;
        }

        if (!TextUtils.isEmpty(adv.getUrl())) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", adv.getUrl());
            startActivityForResult(intent, requestCode);
        }else {
            goToLogin();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts; only the request code decides.
        if(requestCode == this.requestCode){
            goToLogin();
        }
    }

    private void onCountdownTick(Long n) throws Exception {
        // Trace with 5 seconds: ticks 0 to 3 show 4, 3, 2 and 1; tick 4, five seconds in, stops
        // the timer and opens login.
        if (n.longValue() == countdownSeconds - 1) {
            countdownSubscription.dispose();
            goToLogin();
        } else {
            jumpView.setText("跳过 " + (countdownSeconds - 1 - n.longValue()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_adv;
    }

    @Override
    public @Nullable BasePresenter2 createPresenter() {
        return null;
    }

    private void goToLogin() {
        AppUiUtils.startActivityAndFinish(this , LoginActivity.class);
    }
}
