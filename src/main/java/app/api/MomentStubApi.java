/*
 * Reads one item by id with command code 223, and pages of items filtered by keyword and type with
 * command code 222, reusing the result types MomentItemBean and MomentListBean. Both methods post
 * a JSON body from RequestBuilder.buildRequest. Both subscribe a CallbackObserver around the
 * caller's callback after ResponseMapper and RxTransformers.applySchedulers.
 */
package app.api;

import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.bean.MomentListBean;

import java.util.HashMap;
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

/**
 * Topics: one topic by id, and pages of topics whose title contains the query.
 */
public class MomentStubApi {

    private final ApiService service;

    @Inject
    public MomentStubApi(ApiService service) {
        this.service = service;
    }

    public void getMomentItem(int id, ResultCallback<MomentItemBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        String json = RequestBuilder.buildRequest(223, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        service.fetchMomentItem(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * query is sent under the key keyword and type as an int, so each request carries both a text
     * filter and a type filter; both keys are present on every call, even when query is empty or
     * null.
     */
    public void getMoments(int page, int pageSize, String query, int type, ResultCallback<MomentListBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("keyword", query);
        map.put("type", type);
        String json = RequestBuilder.buildRequest(222, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        service.fetchMomentList(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }
}
