/*
 * Reads the user profile, updates the personal signature, and uploads a data string. Each method
 * puts its argument, if any, into a map and turns it into JSON with RequestBuilder.buildRequest
 * under command codes 105, 107 and 171. It posts that JSON and subscribes a CallbackObserver
 * around the caller's callback after ResponseMapper and RxTransformers.applySchedulers.
 */
package app.api;

import com.seldelin.scst.mvp.bean.User;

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

public class UserProfileApi {

    private final ApiService service;

    @Inject
    public UserProfileApi(ApiService service) {
        this.service = service;
    }

    public void getUserInfo(ResultCallback<User> callback) {
        Map<String, Object> emptyMap = new HashMap<>();
        // No fields are sent, so this request body does not name which user is returned.
        String json = RequestBuilder.buildRequest(105, emptyMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        service.fetchUserInfo(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    public void updateIndSign(String signature, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // signature is sent under the key indSign without checks, so an empty or null signature
        // goes out as given.
        map.put("indSign", signature);
        String json = RequestBuilder.buildRequest(107, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        service.updateIndSign(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    public void uploadData(String datas, ResultCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        // datas goes under the key data, and the result is typed as a String.
        map.put("data", datas);
        String json = RequestBuilder.buildRequest(171, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        service.fetchStringResult(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }
}
