/*
 * Fetches one moment by id through MomentStubApi and shows it on the MomentItemView, with a
 * loading indicator during the request. Both outcomes hide the indicator. Failure passes null to
 * showMomentItem, so the view gets the same call either way. The request's Disposable joins the
 * inherited disposables.
 */
package app.presenter;

import app.api.MomentStubApi;

import app.ui.view.MomentItemView;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.MomentItemBean;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MomentPresenter3 extends BasePresenter<MomentItemView, Void> {
    private final MomentStubApi service;

    @Inject
    public MomentPresenter3(MomentStubApi service) {
        this.service = service;
    }

    public void loadMoment(int id) {
        // Loading is shown only if a view is attached at call time. Each callback checks for the
        // view again on its own.
        if (getView() != null) {
            getView().showLoading("获取数据中...");
        }
        service.getMomentItem(id, new ResultCallback<MomentItemBean>() {
            @Override
            public void onSuccess(MomentItemBean data) {
                if (getView() == null) return;
                getView().hideLoading();
                getView().showMomentItem(data);

            }

            @Override
            public void beforeRequest(Disposable disposable) {
                // Keeps the request's Disposable alongside the presenter's other subscriptions.
                disposables.add(disposable);

            }

            @Override
            public void onError(String message) {
                if (getView() == null) return;
                getView().hideLoading();
                // null, not an empty bean, marks the failed load for the view.
                getView().showMomentItem(null);
            }
        });
    }
}
