/*
 * Fetches the order list through OrderApi and shows it on the OrderListView while a view is
 * attached. The request takes no paging arguments, and its Disposable is added to the inherited
 * disposables through beforeRequest.
 */
package app.presenter;

import app.api.OrderApi;

import app.ui.view.OrderListView;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.OrderList;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class OrderListPresenter extends BasePresenter<OrderListView, Void> {
    private final OrderApi service;

    @Inject
    public OrderListPresenter(OrderApi service) {
        this.service = service;
    }

    public void loadOrderList() {
        // The whole list arrives in one callback as List<OrderList> and goes to showOrderList
        // unchanged.
        service.getOrders(new ResultCallback<List<OrderList>>() {
            @Override
            public void onSuccess(List<OrderList> data) {
                // The result is dropped when no view is attached.
                if (getView() == null) return;
                getView().showOrderList(data);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                // Stores this request's Disposable with the presenter's other subscriptions.
                disposables.add(disposable);
            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
