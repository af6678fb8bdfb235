package app.presenter;

import app.api.ExtraApi;

import app.ui.view.ToggleView;

import base.BasePresenter;

import javax.inject.Inject;

public class SubmitPresenter extends BasePresenter<ToggleView,Void> {

    private final ExtraApi submitRepository;

    @Inject
    public SubmitPresenter(ExtraApi submitRepository) {
        this.submitRepository = submitRepository;
    }

    public void loadToggleState(){
        if (getView()!=null){
            getView().setToggleState(true);
        }
    }

    /**
     * Sends the text as a 法律服务 form (types 2). Loading shows until the answer; success resets
     * the form, a refusal shows its message.
     */
    public void submit(String url) {
        if (getView() != null) {
            getView().showLoading("提交中，请稍等...");
        }
        submitRepository.submitForm(2, url, FormCallbacks.sent(this, disposables, () -> getView().resetToggle()));
    }
}
