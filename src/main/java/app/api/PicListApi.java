/*
 * Searches pictures by posting type, keyword, kind, page and pageSize as JSON with request code
 * 224, then passes the mapped PicListBean page to the callback.
 */
package app.api;

import com.seldelin.scst.mvp.bean.PicListBean;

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

public class PicListApi {
    private final ApiService service;

    @Inject
    public PicListApi(ApiService service) {
        this.service = service;
    }

    /**
     * One page of the pictures of a type (1, 2 or 3) whose text contains key; kind 6 asks for the
     * most praised, kind 2 for the newest.
     */
    public void fetchPicList(int type, String key, int kind, int page, int pageSize, ResultCallback<PicListBean> resultCallback) {
        // A new map on each call keeps separate searches from sharing state.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The key argument is sent under the name keyword. HashMap accepts null, so a null key is
        // stored as a null value.
        map.put("keyword", key);
        map.put("kind", kind);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String json = RequestBuilder.buildRequest(224, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        service.fetchPicList(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(resultCallback));
    }
}
