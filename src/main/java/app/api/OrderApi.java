/*
 * Fetches the order list by posting a JSON request with no fields and command code 139. It runs
 * the reply through ResponseMapper and RxTransformers.applySchedulers and subscribes a
 * CallbackObserver around the caller's callback.
 */
package app.api;

import com.seldelin.scst.mvp.bean.OrderList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import callback.ResultCallback;
import network.ApiService;
import network.RequestBuilder;
import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

public class OrderApi {

    private final ApiService service;

    @Inject
    public OrderApi(ApiService service) {
        this.service = service;
    }

    /**
     * No paging or filter fields are sent, so the list arrives in one reply.
     */
    public void getOrders(ResultCallback<List<OrderList>> callback) {
        Map<String, Object> map = new HashMap<>();
        String json = RequestBuilder.buildRequest(139, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        service.fetchOrderList(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }
}
