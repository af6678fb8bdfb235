package app.presenter;

import app.api.ExtraApi;
import app.ui.view.SuggestionPageView;

import com.seldelin.scst.mvp.bean.SuggestionBean;

import base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class SuggestionPresenter2 extends BasePresenter<SuggestionPageView, Void> {
    private final ExtraApi repository;

    @Inject
    public SuggestionPresenter2(ExtraApi repository) {
        this.repository = repository;
    }

    /**
     * The list is dropped if the view detached before it was delivered.
     */
    private void showSuggestions(List<SuggestionBean> list) {
        if (getView() != null) {
            getView().showSuggestionPage(list);
        }
    }

    /**
     * Asks for one page of the 心理驿站 history (types 3): what was sent and the replies. A failure
     * shows its message and ends the page empty.
     */
    public void loadSuggestions(int page, int pageSize) {
        repository.getForms(3, page, pageSize, FormCallbacks.page(this, disposables, this::showSuggestions));
    }
}
