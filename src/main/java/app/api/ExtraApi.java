package app.api;

import com.seldelin.scst.mvp.bean.SuggestionBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import callback.ResultCallback;
import network.ApiService;
import network.RequestBuilder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

/**
 * The service forms: 建言献策, 法律服务 and 心理驿站, numbered by types 1, 2 and 3 as the consult
 * threads number them. A form is sent with 198; its history (what was sent and the replies) comes
 * back a page at a time with 199.
 */
public class ExtraApi {

    private final ApiService service;

    @Inject
    public ExtraApi(ApiService service) {
        this.service = service;
    }

    public void submitForm(int types, String content, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("types", types);
        map.put("content", content);
        String json = RequestBuilder.buildRequest(198, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        service.submitForm(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    public void getForms(int types, int page, int pageSize, ResultCallback<List<SuggestionBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String json = RequestBuilder.buildRequest(199, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        service.fetchForms(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }
}
