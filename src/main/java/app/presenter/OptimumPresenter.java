/*
 * Loads one page of optimum entries of a given type through OptimumApi and shows them on the
 * OptimumListView. Success and failure both call showOptimums, and failure passes an empty list,
 * so the view always receives a list. The request's Disposable joins the inherited disposables.
 */
package app.presenter;

import app.api.OptimumApi;

import app.ui.view.OptimumListView;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.Optimum;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OptimumPresenter extends BasePresenter<OptimumListView, Void> {
    private final OptimumApi service;

    @Inject
    public OptimumPresenter(OptimumApi service) {
        this.service = service;
    }

    /**
     * The argument order changes here: the method takes page, size, type, but getOptimums receives
     * type, page, size.
     */
    public void loadOptimum(final int page, final int size, final int type) {
        service.getOptimums(type, page, size, new ResultCallback<List<Optimum>>() {
            @Override
            public void onSuccess(List<Optimum> data) {
                if(getView() != null) {
                    getView().showOptimums(data);
                }
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                // Keeps the Disposable with the presenter's other subscriptions.
                disposables.add(disposable);
            }

            @Override
            public void onError(String message) {
                if(getView() != null) {
                    // Failure shows an empty list, not null, so the view cannot tell a failed load
                    // from an empty page.
                    getView().showOptimums((new ArrayList<>()));
                }
            }
        });
    }
}
