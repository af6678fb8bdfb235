package app.presenter;

import app.api.ExtraApi;

import app.ui.view.LoadingView2;

import base.BasePresenter;

import callback.ResultCallback;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SubmitPresenter2 extends BasePresenter<LoadingView2, Void> {
    private final ExtraApi service;

    @Inject
    public SubmitPresenter2(ExtraApi service) {
        this.service = service;
    }

    public void onSubmitDone() {
        // With no view attached, the state is left unchanged.
        if (getView() == null) return;
        getView().setLoadingState(true);
    }

    /**
     * Sends payPwd, the text typed, as a 建言献策 form (types 1). Loading shows until the answer;
     * success dismisses the form, a refusal shows its message.
     */
    public void submit(String payPwd) {
        if (getView() != null) {
            getView().showLoading("提交中，请稍等...");
        }
        service.submitForm(1, payPwd, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Object result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().dismissDialog();
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(msg);
                }
            }
        });
    }
}
