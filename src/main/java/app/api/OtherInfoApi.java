/*
 * Looks up another user's info by posting their userId as JSON with request code 110, then passes
 * the mapped OtherInfoBean to the callback.
 */
package app.api;

import com.seldelin.scst.mvp.bean.OtherInfoBean;

import java.util.HashMap;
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

public class OtherInfoApi {
    private final ApiService service;

    @Inject
    public OtherInfoApi(ApiService service) {
        this.service = service;
    }

    public void fetchOtherInfo(int userId, ResultCallback<OtherInfoBean> resultCallback) {
        Map<String, Object> body = new HashMap<>();
        // The int id is boxed into the map as an Integer.
        body.put("userId", userId);
        String request = RequestBuilder.buildRequest(110, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request);
        // Returns at once, and the bean arrives later through resultCallback by way of
        // CallbackObserver.
        this.service.fetchOtherInfo(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(resultCallback));
    }
}
