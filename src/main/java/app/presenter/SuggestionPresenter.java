package app.presenter;

import app.api.ExtraApi;

import app.ui.view.SuggestionResultView;

import base.BasePresenter;

import com.seldelin.scst.mvp.bean.SuggestionBean;

import callback.ResultCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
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
        suggestionRepository.getForms(2, page, pageSize, new ResultCallback<List<SuggestionBean>>() {
            @Override
            public void beforeRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<SuggestionBean> list) {
                showSuggestions(list);
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().showMessage(msg);
                }
                onSuccess(new ArrayList<>());
            }
        });
    }

}
