package app.presenter;

import app.api.ExtraApi;

import app.ui.view.SuggestionResultView;

import base.BasePresenter;

import com.seldelin.scst.mvp.bean.SuggestionBean;

import java.util.List;

import javax.inject.Inject;

public class SuggestionPresenter extends BasePresenter<SuggestionResultView,Void> {

    private final ExtraApi suggestionRepository;

    @Inject
    public SuggestionPresenter(ExtraApi suggestionRepository) {
        this.suggestionRepository = suggestionRepository;
    }

    private void showSuggestions(List suggestions) {
        if (getView()!=null){
            getView().showSuggestionResults(suggestions);
        }
    }

    /**
     * Asks for one page of the 法律服务 history (types 2): what was sent and the replies. A failure
     * shows its message and ends the page empty.
     */
    public void loadSuggestions(int page, int pageSize) {
        suggestionRepository.getForms(2, page, pageSize, FormCallbacks.page(this, disposables, this::showSuggestions));
    }

}
