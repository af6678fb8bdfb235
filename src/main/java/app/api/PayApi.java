/*
 * Handles payment calls: fetching an order, creating a payment order and fetching payment
 * receipts. Each builds a map, wraps it with its request code through RequestBuilder, posts it as
 * JSON through ApiService and hands the mapped reply to the callback. Only the receipts call
 * encrypts a password, first with CryptoUtils and then with Base64.
 */
package app.api;

import com.seldelin.scst.mvp.bean.pay.Order;
import com.seldelin.scst.mvp.bean.pay.PayOrder;
import com.seldelin.scst.mvp.bean.pay.PayReceipt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import callback.ResultCallback;
import network.ApiService;
import network.RequestBuilder;
import app.util.Session;
import app.util.Base64Utils;
import app.util.CryptoUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

public class PayApi {
    private final ApiService service;

    @Inject
    public PayApi(ApiService service) {
        this.service = service;
    }

    public void fetchPayReceipts(String password, String orderId, int otherChannel, ResultCallback<List<PayReceipt>> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("orderId", orderId);
        // If encryption throws, the stack trace is printed and the request goes out without a
        // password key.
        try {
            body.put("password", Base64Utils.encode(CryptoUtils.encrypt(password.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The otherChannel argument is sent under payType.
        body.put("payType", otherChannel);
        String request = RequestBuilder.buildRequest(202, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request.toString());
        this.service.fetchPayReceipts(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(callback));
    }

    public void createPayOrder(String password, String orderId, int payType, String channel, ResultCallback<PayOrder> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("orderId", password);
        body.put("otherOrderId", orderId);
        // channel must parse as an int; a non-numeric string throws NumberFormatException before
        // anything is sent.
        body.put("payType", Integer.parseInt(channel));
        body.put("useGive", payType);
        String request = RequestBuilder.buildRequest(203, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request.toString());
        this.service.fetchPayOrder(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(callback));
    }

    public void fetchOrder(String orderId, ResultCallback<Order> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("orderId", orderId);
        // The phone comes from Session and is not passed in by the caller.
        body.put("phone", Session.getPhone());
        String request = RequestBuilder.buildRequest(201, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request.toString());
        this.service.fetchOrder(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(callback));
    }
}
