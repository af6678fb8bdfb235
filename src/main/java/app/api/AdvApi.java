/*
 * Posts two JSON requests through ApiService, a sign-in for a linked app and an advert lookup, and
 * each reports its mapped result through a ResultCallback.
 */
package app.api;

import com.seldelin.scst.mvp.bean.Adv;
import com.seldelin.scst.mvp.bean.AppLivingBean;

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

public class AdvApi {
    private final ApiService service;

    @Inject
    public AdvApi(ApiService service) {
        this.service = service;
    }

    /**
     * mid is sent as given under request code 100.
     */
    public void loginLivingApp(String mid, String token, ResultCallback<AppLivingBean> resultCallback) {
        Map<String, Object> body = new HashMap<>();
        body.put("mid", mid);
        // terminalType is fixed to Android, and the token travels under the key code.
        body.put("terminalType", "Android");
        body.put("code", token);
        String request = RequestBuilder.buildRequest(100, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request.toString());
        this.service.fetchAppLiving(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(resultCallback));
    }

    /**
     * areaId is used as the request code itself and the body is empty, so the area is picked only
     * by the code passed to RequestBuilder.
     */
    public void fetchAdv(int areaId, ResultCallback<Adv> resultCallback) {
        Map<String, Object> body = new HashMap<>();
        String request = RequestBuilder.buildRequest(areaId, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request.toString());
        this.service.fetchAdv(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(resultCallback));
    }
}
