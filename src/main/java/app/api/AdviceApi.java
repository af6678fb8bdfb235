/*
 * Builds JSON request bodies for two paged advice lists and sends them through the injected
 * ApiService. Each method fills a map with page, pageSize and one filter, and turns it into JSON
 * with RequestBuilder.buildRequest under a command code. It posts that body, then chains
 * ResponseMapper, RxTransformers.applySchedulers and a CallbackObserver wrapped around the
 * caller's callback. Neither method returns a value; results reach the caller only through
 * callback.
 */
package app.api;

import com.seldelin.scst.mvp.bean.AdviceItem;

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

public class AdviceApi {
    private final ApiService service;
    @Inject
    public AdviceApi(ApiService service){ this.service=service; }

    public void getAdvices(int typeId, int page, int pageSize, ResultCallback<List<AdviceItem>> callback){
        Map<String,Object> map = new HashMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // typeId is sent under the key id, not typeId.
        map.put("id", typeId);
        String json = RequestBuilder.buildRequest(176, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        service.fetchAdviceItems(body)
                .map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    public void getAdvicesByType(int page, int pageSize, ResultCallback<List<AdviceItem>> callback){
        Map<String,Object> map = new HashMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // The type filter is fixed at 4 here; the caller chooses only the page and its size.
        map.put("type", 4);
        String json = RequestBuilder.buildRequest(134, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        service.fetchAdviceItemList(body)
                .map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }
}
