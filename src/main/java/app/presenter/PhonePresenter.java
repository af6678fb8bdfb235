/*
 * Sends a verification code to a phone number and checks a code the user entered, through
 * VerificationApi, reporting to a VerifyPhoneView. sendCode wraps its request in a loading
 * indicator that beforeRequest shows and both outcomes hide. verifyCode acts only on success,
 * calling finishVerify.
 */
package app.presenter;

import app.api.VerificationApi;

import app.ui.view.VerifyPhoneView;

import com.seldelin.scst.mvp.bean.VerifyPhone;

import base.BasePresenter;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import callback.ResultCallback;

public class PhonePresenter extends BasePresenter<VerifyPhoneView, Object> {

    private final VerificationApi api;

    @Inject
    public PhonePresenter(VerificationApi verificationApi) {
        api = verificationApi;
    }

    public void sendCode(String phone, String code) {

        api.sendVerifyCode(phone, code, new ResultCallback<VerifyPhone>() {
            @Override
            public void onSuccess(VerifyPhone verifyPhone) {
                if (getView() == null) {
                    return;
                }
                // Hide the indicator before showing the VerifyPhone result, matching the
                // showLoading in beforeRequest.
                getView().hideLoading();
                getView().showVerifyPhone(verifyPhone);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                // Stored before the view check so the subscription is held even without an
                // attached view.
                disposables.add(disposable);
                if (getView() == null) {
                    return;
                }
                getView().showLoading("发送中...");
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Hide on error too, or the indicator would stay visible.
                getView().hideLoading();
            }
        });

    }

    /**
     * Errors are ignored here; only success changes the view.
     */
    public void verifyCode(String phone, String verifyCode) {

        api.checkVerifyCode(phone, verifyCode, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onSuccess(Object o) {
                if (getView() == null) {
                    return;
                }
                getView().finishVerify();
            }
        });

    }
}
