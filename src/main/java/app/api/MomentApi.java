/*
 * Moment operations: report, read one, list all or by keyword, list the user's own, read and count
 * messages, delete, and mark read. Every method builds a map and turns it into a JSON body, most
 * through the private body helper and publishMoment inline. It posts the body with the ApiService
 * call that fits the expected result type, then subscribes a CallbackObserver around the caller's
 * callback after ResponseMapper and RxTransformers.applySchedulers. Command codes 211 and 214 to
 * 220 select the operation. getMomentList and getUserMoments share fetchMomentList and differ only
 * in code and keys.
 */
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
     * Reports a moment: id, type and title are sent under keys of the same names.
     */
    public void publishMoment(int id, int type, String title, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // id and type are boxed by hand. title may be null, since HashMap accepts a null value and
        // nothing checks it.
        map.put("id", new Integer(id));
        map.put("type", new Integer(type));
        map.put("title", title);
        String json = RequestBuilder.buildRequest(211, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        service.publishMoment(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    public void getMomentDetail(int momentId, ResultCallback<MomentItemBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", momentId);
        // Only the id is sent, with command code 215.
        service.fetchMomentItem(body(215, map)).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * An empty keyword lists every moment, newest first; otherwise only those whose poster's name
     * contains it.
     */
    public void getMomentList(int page, int pageSize, String arg, ResultCallback<MomentListBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // keyword is always in the map, even when arg is empty or null.
        map.put("keyword", arg);
        service.fetchMomentList(body(214, map)).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * Praises and comments on the current user's moments, newest first.
     */
    public void getMomentMessages(int page, int pageSize, ResultCallback<List<MomentMessageBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        service.fetchMomentMessages(body(218, map)).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * The current user's own moments.
     */
    public void getUserMoments(int page, int pageSize, ResultCallback<MomentListBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Same service call and result type as getMomentList, but with command code 216 and no
        // keyword key.
        service.fetchMomentList(body(216, map)).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * The number of unread moment messages.
     */
    public void getMomentCount(ResultCallback<Integer> callback) {
        // Sends no fields, only command code 219; the Integer count arrives through callback.
        service.fetchCount(body(219, new HashMap<>())).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    public void deleteMoment(int momentId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", momentId);
        // deleteMoment and clearMoments both use the generic postRequest, and their result is
        // typed as plain Object.
        service.postRequest(body(217, map)).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * Marks every moment message of the current user as read.
     */
    public void clearMoments(ResultCallback<Object> callback) {
        service.postRequest(body(220, new HashMap<>())).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * Shared by most methods here: cmd and map go to RequestBuilder.buildRequest, and the JSON
     * string becomes an application/json body. OkHttp encodes it as UTF-8 because the media type
     * names no charset.
     */
    private static RequestBody body(int cmd, Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json"), RequestBuilder.buildRequest(cmd, map));
    }
}
