/*
 * Fetches one page of community users for a given item. It posts a JSON body made by
 * RequestBuilder.buildRequest with command code 227, passes the reply through ResponseMapper and
 * RxTransformers.applySchedulers, and subscribes a CallbackObserver around the caller's callback.
 */
package app.api;

import com.seldelin.scst.mvp.bean.CommUser;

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

/**
 * Community user API.
 */
public class CommUserApi {

    private final ApiService service;

    @Inject
    public CommUserApi(ApiService service) {
        this.service = service;
    }

    /**
     * One page of the users who praised a picture (mod 1), moment (2) or topic (3), newest first.
     */
    public void getCommUsers(int mod, int id, int page, int pageSize,
                             ResultCallback<List<CommUser>> callback) {
        // All four values go into the map as given, with no range checks, so a zero or negative
        // page or pageSize is sent unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("mod", mod);
        map.put("id", id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String json = RequestBuilder.buildRequest(227, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The method returns right after subscribing; the user list, or any failure, reaches the
        // caller only through callback.
        service.fetchCommUsers(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }
}
