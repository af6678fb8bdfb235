/*
 * Sends a pay request for an order through ApiService. payOrder puts the order id into a parameter
 * map, builds JSON with an action code, posts it and maps the reply to a plain Object. The
 * callback only records the subscription's Disposable and does not touch a view.
 */
package app.presenter;

import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

import base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import network.ApiService;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import callback.ResultCallback;

public class OrderPaymentPresenter extends BasePresenter {

    private final ApiService api;

    @Inject
    public OrderPaymentPresenter(ApiService apiService) {
        api = apiService;
    }

    public void payOrder(String orderId) {
        Map<String, Object> params = new HashMap<>();
        // orderId is sent as a string, unlike the integer ids sent by the other presenters.
        params.put("orderId", orderId);
        int action = 187;
        String json = RequestBuilder.buildRequest(action, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.sendOrderRequest(body)
                .map(new ResponseMapper<Object>()).compose(RxTransformers.transformer())
                .subscribe(new CallbackObserver<Object>(new ResultCallback<Object>() {

                    @Override
                    public void beforeRequest(Disposable disposable) {
                        // Held in the inherited disposables like every other request in these
                        // presenters.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onSuccess(Object o) {

                    }
                }));
    }

}
