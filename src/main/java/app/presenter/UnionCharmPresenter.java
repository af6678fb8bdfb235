/*
 * loadCharmList asks AdviceApi.getAdvicesByType for one page. current holds the disposable of the
 * latest request, and each new request disposes the one before, so only the newest answer reaches
 * the view. The view gets the list, or null when the load fails.
 */
package app.presenter;

import app.api.AdviceApi;
import app.ui.view.AdviceSelectView;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.AdviceItem;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages through the union-charm advices (AdviceApi.getAdvicesByType).
 */
public class UnionCharmPresenter extends BasePresenter<AdviceSelectView, Void> {
    private final AdviceApi adviceApi;
    /**
     * Disposable of the newest request; null until the first load.
     */
    private Disposable current;

    @Inject
    public UnionCharmPresenter(AdviceApi adviceApi) {
        this.adviceApi = adviceApi;
    }

    /**
     * A failed load sends null to the view.
     */
    public void loadCharmList(int page, int pageSize) {
        adviceApi.getAdvicesByType(page, pageSize, new ResultCallback<List<AdviceItem>>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                // Only the newest request runs: the first refresh and onResume both load page one.
                if (current != null) {
                    current.dispose();
                }
                current = disposable;
                // Also kept in disposables so that the request ends with the presenter.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<AdviceItem> list) {
                // Dropped when the view has detached before the answer.
                if (getView() != null) {
                    getView().showAdviceSelection(list);
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().showAdviceSelection(null);
                }
            }
        });
    }
}
