/*
 * Process-wide singleton that sends a one-off request keyed by an id. The instance is built
 * eagerly when the class loads and takes its ApiService from AppComponent, so AppComponent must be
 * ready before getInstance is first touched. requestById puts the id into the params map, encodes
 * it with request code 182 and subscribes through the same ResponseMapper and RxTransformers chain
 * the presenters use.
 */
package app.presenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ApiService;
import network.AppComponent;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import response.ResponseMapper;
import rx.RxTransformers;

public class ApiRequester {
    private static ApiRequester instance = new ApiRequester(AppComponent.getInstance().getApiService());
    private final ApiService api;
    /**
     * Created on the first requestById and then reused, so each later call overwrites the "id"
     * entry in the same map.
     */
    private Map<String, Object> params;

    private ApiRequester(ApiService api) {
        this.api = api;
    }

    public static ApiRequester getInstance() {
        return instance;
    }

    public void requestById(int id) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("id", id);
        String json = RequestBuilder.buildRequest(182, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Fire-and-forget request; the result is ignored.
        api.fetchAdviceItemList(body)
                .map(new ResponseMapper<>())
                .compose(RxTransformers.transformer())
                .subscribe(
                        result -> ApiRequester.onResult(result),
                        throwable -> ApiRequester.onRequestError(throwable));
    }


    private static void onResult(List items) throws Exception {

    }

    private static void onRequestError(Throwable e) throws Exception {
        e.getMessage();
    }


}
