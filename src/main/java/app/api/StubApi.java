/*
 * Both methods send id, mod and commId as JSON through the shared ApiService.postRequest endpoint.
 * They differ only in request code, 230 or 229, and in the content field that the second one adds.
 * Each reports an untyped result through its ResultCallback.
 */
package app.api;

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

public class StubApi {
    private final ApiService service;

    @Inject
    public StubApi(ApiService service) {
        this.service = service;
    }

    /**
     * Deletes one's own comment commId on the target id of mod (1 picture, 2 moment, 3 topic).
     */
    public void fetchStubList(int id, int mod, int commId, ResultCallback<Object> resultCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("mod", mod);
        map.put("commId", commId);
        String json = RequestBuilder.buildRequest(230, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Both methods use the same postRequest call, so only the code passed to RequestBuilder
        // and the body keys set them apart.
        service.postRequest(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(resultCallback));
    }

    /**
     * Comments on the target id of mod; a commId other than 0 makes it a reply to that comment.
     */
    public void fetchStubDetail(int id, int mod, int commId, String content, ResultCallback<Object> resultCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("mod", mod);
        // commId goes into the map even when it is 0, so the key is always present in the body.
        map.put("commId", commId);
        map.put("content", content);
        String json = RequestBuilder.buildRequest(229, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        service.postRequest(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(resultCallback));
    }
}
