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
     * Loading is shown and hidden within the same call, followed by resetToggle. The toggle is set
     * to true only through onSubmitSuccess.
     */
    public void submit(String url) {
        if (getView() != null) {
            getView().showLoading("提交中，请稍等...");
        }

        if (getView() != null) {
            getView().hideLoading();
            getView().resetToggle();
        }
    }
}
