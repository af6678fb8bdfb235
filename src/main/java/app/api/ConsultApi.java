/*
 * Lists consultations, loads one consultation's detail, submits a new consultation and uploads
 * files. The first three methods put their arguments in a map, turn it into JSON with
 * RequestBuilder.buildRequest under command codes 196, 193 and 195, and post it. uploadFiles
 * instead hands multipart parts straight to the service. Every call runs its reply through
 * ResponseMapper and RxTransformers.applySchedulers and subscribes a CallbackObserver wrapped
 * around the caller's callback, returning nothing itself.
 */
package app.api;

import com.seldelin.scst.mvp.bean.consult.Consult;
import com.seldelin.scst.mvp.bean.consult.ConsultDetailItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import callback.ResultCallback;
import network.ApiService;
import network.RequestBuilder;
import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

/**
 * Consultation API.
 */
public class ConsultApi {

    private final ApiService service;

    @Inject
    public ConsultApi(ApiService service) {
        this.service = service;
    }

    public void getConsults(int type, int page, int pageSize, ResultCallback<List<Consult>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("type", type);
        String json = RequestBuilder.buildRequest(196, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        service.fetchConsults(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * id, type, page and pageSize are all sent, yet the result is typed as a single
     * ConsultDetailItem rather than a list.
     */
    public void getConsultDetails(int type, int id, int page, int pageSize, ResultCallback<ConsultDetailItem> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String json = RequestBuilder.buildRequest(193, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        service.fetchConsultDetail(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * The key is types, plural, here, while getConsults uses type. chatId, title and content go in
     * unchecked, so a null title or content is placed in the map as is, since HashMap accepts null
     * values.
     */
    public void submitConsult(int types, int chatId, String title, String content, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("chatId", chatId);
        map.put("types", types);
        map.put("title", title);
        map.put("content", content);
        String json = RequestBuilder.buildRequest(195, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        service.submitConsult(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * No JSON and no command code: the part list goes to ApiService.uploadFiles unchanged, and the
     * caller must build each MultipartBody.Part.
     */
    public void uploadFiles(List<MultipartBody.Part> bodyList, ResultCallback<Object> callback) {
        service.uploadFiles(bodyList).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }
}
