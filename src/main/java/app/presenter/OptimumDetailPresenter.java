/*
 * Shows the detail loaded from OptimumApi for an id and submits a join request for an id, closing
 * the view when that request succeeds. Both methods register their request's Disposable in
 * disposables through beforeRequest and skip the view when it is detached.
 */
package app.presenter;

import com.seldelin.scst.mvp.bean.OptimumDetail;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import app.api.OptimumApi;
import app.ui.view.OptimumDetailView;

import base.BasePresenter;

import callback.ResultCallback;

/**
 * 优选详情presenter
 */

public class OptimumDetailPresenter extends BasePresenter<OptimumDetailView, Void> {
    private final OptimumApi repository;

    @Inject
    public OptimumDetailPresenter(OptimumApi repository) {
        this.repository = repository;
    }

    public void loadOptimumDetail(int id) {
        repository.getOptimumDetail(id, new ResultCallback<OptimumDetail>() {
            @Override
            public void onSuccess(OptimumDetail result) {
                if (getView() == null) {
                    return;
                }
                getView().showOptimumDetail(result);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            // A failed load leaves the view unchanged.
            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * phoneId is passed straight to joinActivity together with id. The reply body is not read;
     * only success or failure matters.
     */
    public void claimOptimum(int id, int phoneId) {

        repository.joinActivity(id, phoneId, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(Object result) {
                if (getView() == null) return;
                // Success ends the detail screen through finishOptimumDetail, while a failure
                // leaves it open with nothing shown.
                getView().finishOptimumDetail();
            }

            @Override
            public void onError(String errorMsg) {

            }

        });
    }


}
