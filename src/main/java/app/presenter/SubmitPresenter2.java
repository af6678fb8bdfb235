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
     * payPwd is not read. The loading text is shown, then hidden, and the dialog is dismissed, all
     * within this call.
     */
    public void submit(String payPwd) {
        if (getView() != null) {
            getView().showLoading("提交中，请稍等...");
        }
        if (getView() != null) {
            getView().hideLoading();
            getView().dismissDialog();
        }
    }
}
