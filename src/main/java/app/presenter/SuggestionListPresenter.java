package app.presenter;

import com.seldelin.scst.mvp.bean.SuggestionBean;

import app.api.ExtraApi;
import app.ui.view.SuggestionListView;

import base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class SuggestionListPresenter extends BasePresenter<SuggestionListView, Void> {
    private final ExtraApi repository;

    @Inject
    public SuggestionListPresenter(ExtraApi repository) {
        this.repository = repository;
    }

    /**
     * The list is dropped if the view detached before it was delivered.
     */
    private void showSuggestions(List<SuggestionBean> list) {
        if (getView() != null) {
            getView().showSuggestions(list);
        }
    }

    /**
     * Asks for one page of the 建言献策 history (types 1): what was sent and the replies. A failure
     * shows its message and ends the page empty.
     */
    public void loadSuggestions(int page, int pageSize) {
        repository.getForms(1, page, pageSize, FormCallbacks.page(this, disposables, this::showSuggestions));
    }
}
