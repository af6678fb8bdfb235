package app.api;

import com.seldelin.scst.mvp.bean.MomentItemBean;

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
 * Publishing of moments.
 */
public class ReservedApi {

    private final ApiService service;

    @Inject
    public ReservedApi(ApiService service) {
        this.service = service;
    }

    /**
     * Sends the text, the type (1 pictures, 2 video, 3 text only) and the media files as base64,
     * in order. The reply is the moment as stored.
     */
    public void publishMoment(String content, int type, List<String> files, ResultCallback<MomentItemBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("type", type);
        map.put("files", files);
        String json = RequestBuilder.buildRequest(221, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        service.fetchMomentItem(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }
}
