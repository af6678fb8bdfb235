/*
 * Loads one picture by id, posting the id as JSON with request code 225, and hands the mapped
 * PicItem to the callback.
 */
package app.api;

import com.seldelin.scst.mvp.bean.PicItem;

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

public class PicApi {
    private final ApiService service;

    @Inject
    public PicApi(ApiService service) {
        this.service = service;
    }

    public void fetchPic(int id, ResultCallback<PicItem> resultCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        String json = RequestBuilder.buildRequest(225, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The chain maps the reply, applies the shared schedulers and subscribes with a
        // CallbackObserver, so this method returns before the picture arrives.
        service.fetchPicItem(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(resultCallback));
    }
}
