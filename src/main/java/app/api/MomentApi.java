package app.api;

import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.bean.MomentListBean;
import com.seldelin.scst.mvp.bean.MomentMessageBean;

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

public class MomentApi {

    private final ApiService service;

    @Inject
    public MomentApi(ApiService service) {
        this.service = service;
    }

    /**
     * This is the only method here with a body. id, type and title are sent under keys of the same
     * names.
     */
    public void publishMoment(int id, int type, String title, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", new Integer(id));
        map.put("type", new Integer(type));
        map.put("title", title);
        String json = RequestBuilder.buildRequest(211, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The result reaches the callback as untyped Object, and nothing is returned that could
        // cancel the request.
        service.publishMoment(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * The methods below have empty bodies, so no request is made and the callback is never
     * invoked.
     */
    public void getMomentDetail(int momentId, ResultCallback<MomentItemBean> callback) {
    }

    public void getMomentList(int page, int pageSize, String arg, ResultCallback<MomentListBean> callback) {
    }

    public void getMomentMessages(int momentId, int page, ResultCallback<List<MomentMessageBean>> callback) {
    }

    public void getUserMoments(int page, int pageSize, ResultCallback<MomentListBean> callback) {
    }

    public void getMomentCount(ResultCallback<Integer> callback) {
    }

    public void deleteMoment(int momentId, ResultCallback<Object> callback) {
    }

    public void clearMoments(ResultCallback<Object> callback) {
    }
}
