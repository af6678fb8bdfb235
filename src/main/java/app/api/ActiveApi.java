/*
 * Requests activity lists, details, sign-up counts and sign-up lists. Each method wraps its
 * parameters with a fixed request code through RequestBuilder and posts them as JSON through
 * ApiService. All but fetchActiveDetail subscribe at once and deliver through a ResultCallback;
 * fetchActiveDetail returns its mapped Observable for the caller to use.
 */
package app.api;

import com.seldelin.scst.mvp.bean.ActiveListBean;
import com.seldelin.scst.mvp.bean.ActiveReturnInfoBean;
import com.seldelin.scst.mvp.bean.ActiveSignPersonBean;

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

public class ActiveApi {
    private final ApiService service;

    @Inject
    public ActiveApi(ApiService service) {
        this.service = service;
    }

    /**
     * Returns the mapped Observable with no schedulers applied and no subscription, so threading
     * and subscribing are left to the caller.
     */
    public io.reactivex.Observable<ActiveReturnInfoBean> fetchActiveDetail(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String request = RequestBuilder.buildRequest(189, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), request);
        return this.service.fetchActiveReturnInfo(body).map(new ResponseMapper<>());
    }

    /**
     * The caller's map goes to RequestBuilder unchanged. This method posts through
     * fetchActiveListAlt with code 186, while fetchActiveListByStatus posts through
     * fetchActiveList with code 188, so method and endpoint names cross over.
     */
    public void fetchActiveList(Map<String, Object> body, ResultCallback<List<ActiveListBean>> callback) {
        String request = RequestBuilder.buildRequest(186, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request);
        this.service.fetchActiveListAlt(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(callback));
    }

    public void fetchActiveListByStatus(Map<String, Object> body, ResultCallback<List<ActiveListBean>> callback) {
        String request = RequestBuilder.buildRequest(188, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request);
        this.service.fetchActiveList(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(callback));
    }

    /**
     * Only the activity id is sent, and the count comes back untyped as Object.
     */
    public void fetchActiveSignCount(int id, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String request = RequestBuilder.buildRequest(191, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), request);
        this.service.fetchActiveSignCount(body).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(callback));
    }

    /**
     * The caller builds the body, and request code 190 selects this list.
     */
    public void fetchActiveSignPersons(Map<String, Object> body, ResultCallback<List<ActiveSignPersonBean>> callback) {
        String request = RequestBuilder.buildRequest(190, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request);
        this.service.fetchActiveSignPersons(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(callback));
    }
}
