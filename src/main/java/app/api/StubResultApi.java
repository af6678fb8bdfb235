/*
 * Sends id, type and mod as JSON with request code 228 through the shared postRequest endpoint,
 * and reports the untyped result to the callback.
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

public class StubResultApi {
    private final ApiService service;

    @Inject
    public StubResultApi(ApiService service) {
        this.service = service;
    }

    /**
     * Praises (type 1) or takes back the praise (type 0) of a picture (mod 1), moment (2) or topic
     * (3).
     */
    public void fetchStubResult(int id, int type, int mod, ResultCallback<Object> resultCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // type is sent as given, and nothing here limits it to 0 or 1.
        map.put("type", type);
        map.put("mod", mod);
        String json = RequestBuilder.buildRequest(228, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // StubApi uses this same postRequest call with different request codes.
        service.postRequest(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(resultCallback));
    }
}
