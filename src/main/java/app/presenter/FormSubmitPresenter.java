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
     * Sends the text as a 心理驿站 form (types 3). Loading shows until the answer; success resets
     * the form, a refusal shows its message.
     */
    public void submitForm(String content) {

        if (getView() != null) {
            getView().showLoading("提交中，请稍等...");
        }
        repository.submitForm(3, content, FormCallbacks.sent(this, disposables, () -> getView().resetSettings()));
    }
}
