/*
 * Loads player data for an id from OptimumApi and passes it to an OptimumPlayerView. The request's
 * Disposable is stored in disposables before the request runs. A detached view is skipped, and a
 * failed request leaves the view unchanged.
 */
package app.presenter;

import com.seldelin.scst.mvp.bean.OptimumPlayer;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import app.api.OptimumApi;
import app.ui.view.OptimumPlayerView;

import base.BasePresenter;

import callback.ResultCallback;

public class OptimumPlayerPresenter extends BasePresenter<OptimumPlayerView, Void> {
    private final OptimumApi repository;

    @Inject
    public OptimumPlayerPresenter(OptimumApi repository) {
        this.repository = repository;
    }

    /**
     * Each call starts its own request without cancelling an earlier one.
     */
    public void loadOptimumPlayer(int id) {
        repository.getOptimumPlayer(id, new ResultCallback<OptimumPlayer>() {
            @Override
            public void onSuccess(OptimumPlayer result) {
                if (getView() == null) {
                    return;
                }
                getView().showOptimumPlayer(result);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

}
