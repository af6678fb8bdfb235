/*
 * Loads the bill for one month through BillApi and passes it to the BillView while a view is
 * attached. The request's Disposable joins the inherited disposables through beforeRequest.
 */
package app.presenter;

import app.api.BillApi;

import app.ui.view.BillView;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.Bill;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BillPresenter extends BasePresenter<BillView, Void> {
    private final BillApi service;

    @Inject
    public BillPresenter(BillApi service) {
        this.service = service;
    }

    /**
     * month reaches fetchBill as given, with no format check in this class. The Bill arrives later
     * in onSuccess.
     */
    public void loadBill(String month) {
        service.fetchBill(month, new ResultCallback<Bill>() {
            @Override
            public void onSuccess(Bill data) {
                // A missing view means the result is discarded rather than shown.
                if(getView() == null) return;
                getView().showBill(data);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                // Stores the request's Disposable with the presenter's other subscriptions.
                disposables.add(disposable);
            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
