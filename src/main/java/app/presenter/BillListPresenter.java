/*
 * Requests one page of a bill's details through BillListApi and shows the resulting Bill on the
 * BillDetailView. The request hands its Disposable to beforeRequest, which adds it to the
 * inherited disposables.
 */
package app.presenter;

import app.api.BillListApi;

import app.ui.view.BillDetailView;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.Bill;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BillListPresenter extends BasePresenter<BillDetailView, Void> {
    private final BillListApi service;

    @Inject
    public BillListPresenter(BillListApi service) {
        this.service = service;
    }

    /**
     * billId, page and size go to fetchBillList unchanged. The result comes back through the
     * callback, not as a return value.
     */
    public void loadBills(int billId,int page, int size) {
        service.fetchBillList(billId,page,size, new ResultCallback<Bill>() {
            @Override
            public void onSuccess(Bill data) {
                // With no view attached, the Bill is dropped.
                if(getView() == null) return;
                getView().showBillDetail(data);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                // Groups this request with the presenter's other subscriptions in the inherited
                // disposables collection.
                disposables.add(disposable);
            }

            @Override
            public void onError(String message) {
                getView();
            }
        });
    }
}
