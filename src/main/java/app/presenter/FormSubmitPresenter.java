package app.presenter;

import app.api.ExtraApi;
import app.ui.view.SettingView;

import base.BasePresenter;

import javax.inject.Inject;

public class FormSubmitPresenter extends BasePresenter<SettingView, Void> {
    private final ExtraApi repository;

    @Inject
    public FormSubmitPresenter(ExtraApi repository) {
        this.repository = repository;
    }

    public void refreshLoading() {
        if (getView() != null) {
            getView().setSettingState(true);
        }

    }

    /**
     * Loading is shown and hidden within this one synchronous call, so the indicator ends up
     * hidden and the settings are reset.
     */
    public void submitForm(String content) {

        if (getView() != null) {
            getView().showLoading("提交中，请稍等...");
        }

        if (getView() != null) {
            getView().hideLoading();
            getView().resetSettings();
        }
    }
}
