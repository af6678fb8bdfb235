package app.presenter;

import app.api.ExtraApi;

import app.ui.view.LoadingView2;

import base.BasePresenter;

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
        service.submitForm(1, payPwd, FormCallbacks.sent(this, disposables, () -> getView().dismissDialog()));
    }
}
