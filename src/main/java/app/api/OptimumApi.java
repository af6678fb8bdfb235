/*
 * Lists items of a given type, loads one item's detail and one player entry, and sends a join
 * request. Each method boxes its ints into a map and turns it into JSON with
 * RequestBuilder.buildRequest under command codes 178 to 181. It posts that JSON through the
 * matching ApiService call. It then subscribes a CallbackObserver around the caller's callback
 * after ResponseMapper and RxTransformers.applySchedulers.
 */
package app.api;

import com.seldelin.scst.mvp.bean.Optimum;
import com.seldelin.scst.mvp.bean.OptimumDetail;
import com.seldelin.scst.mvp.bean.OptimumPlayer;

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

public class OptimumApi {
    private final ApiService service;
    @Inject
    public OptimumApi(ApiService service){ this.service=service; }

    public void getOptimums(int optimumType, int page, int pageSize, ResultCallback<List<Optimum>> callback) {
        Map<String,Object> map = new HashMap();
        // The type goes under the key types, plural.
        map.put("types", new Integer(optimumType));
        map.put("page", new Integer(page));
        map.put("pageSize", new Integer(pageSize));
        String json = RequestBuilder.buildRequest(178, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        service.fetchOptimums(body)
                .map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    public void getOptimumDetail(int optimumId, ResultCallback<OptimumDetail> callback){
        Map<String,Object> map = new HashMap();
        // getOptimumDetail and getOptimumPlayer both send only an id. They differ in command code,
        // 179 versus 180, and in the service call and result type.
        map.put("id", new Integer(optimumId));
        String json = RequestBuilder.buildRequest(179, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        service.fetchOptimumDetail(body)
                .map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    public void getOptimumPlayer(int id, ResultCallback<OptimumPlayer> callback){
        Map<String,Object> map = new HashMap();
        map.put("id", new Integer(id));
        String json = RequestBuilder.buildRequest(180, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        service.fetchOptimumPlayer(body)
                .map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * Two ids are sent: id under id, and optimumId under activityId. Swapping the arguments would
     * swap their values in the JSON.
     */
    public void joinActivity(int id, int optimumId, ResultCallback<Object> callback){
        Map<String,Object> map = new HashMap();
        map.put("id", new Integer(id));
        map.put("activityId", new Integer(optimumId));
        String json = RequestBuilder.buildRequest(181, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The result is typed as plain Object, so callback learns of success or failure but
        // receives no typed data.
        service.joinActivity(body)
                .map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }
}
