/*
 * Runs three payment requests through PayApi for a PayView: loading receipts, creating a pay
 * order, and loading an order. Each passes its arguments straight through with a ResultCallback
 * that registers its Disposable in compositeDisposable. On success the result goes to a view
 * method specific to that request, and every failure message goes to showPayError.
 */
package app.presenter;

import app.api.PayApi;
import base.BasePresenter;
import callback.ResultCallback;
import app.ui.view.PayView;

import com.seldelin.scst.mvp.bean.pay.Order;
import com.seldelin.scst.mvp.bean.pay.PayOrder;
import com.seldelin.scst.mvp.bean.pay.PayReceipt;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class PayPresenter extends BasePresenter<PayView, String> {

    private final PayApi payModel;

    @Inject
    public PayPresenter(PayApi payModel) {
        this.payModel = payModel;
    }


    public void loadReceipts(String userCode, String orderId, int page) {
        // Success is signalled by showPaySuccess alone; the received PayReceipt list is not
        // forwarded to the view.
        payModel.fetchPayReceipts(userCode, orderId, page, new ResultCallback<List<PayReceipt>>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(List<PayReceipt> result) {
                if (getView() == null) {
                    return;
                }
                getView().showPaySuccess();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // The error text from PayApi is shown as given, so all three requests share this
                // one failure display.
                getView().showPayError(msg);
            }
        });
    }

    public void createPayOrder(String phone, String mName, int tenantType, String tenantNumber) {
        // The returned PayOrder goes to showPayOrder. The four fields are passed to PayApi in the
        // order phone, mName, tenantType, tenantNumber.
        payModel.createPayOrder(phone, mName, tenantType, tenantNumber, new ResultCallback<PayOrder>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(PayOrder result) {
                if (getView() == null) {
                    return;
                }
                getView().showPayOrder(result);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showPayError(msg);
            }
        });
    }

    public void loadOrder(String userCode) {
        // Only userCode is sent, and the resulting Order goes to showOrder.
        payModel.fetchOrder(userCode, new ResultCallback<Order>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Order result) {
                if (getView() == null) {
                    return;
                }
                getView().showOrder(result);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showPayError(msg);
            }
        });
    }
}
