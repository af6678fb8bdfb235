/*
 * Loads a page of comments by posting mod, id, page and pageSize as JSON with request code 226,
 * then passes the mapped list to the callback after the shared schedulers are applied.
 */
package app.api;

import com.seldelin.scst.mvp.bean.Comment;

import java.util.List;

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

public class CommentApi {
    private final ApiService service;

    @Inject
    public CommentApi(ApiService service) {
        this.service = service;
    }

    /**
     * One page of the comments on a picture (mod 1), moment (2) or topic (3), oldest first.
     */
    public void fetchComments(int mod, int id, int page, int pageSize, ResultCallback<List<Comment>> resultCallback) {
        // A new map on every call, so requests made at the same time share no body state.
        Map<String, Object> map = new HashMap<>();
        map.put("mod", mod);
        map.put("id", id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String json = RequestBuilder.buildRequest(226, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The method returns before the reply comes back, and the list reaches the caller only
        // through resultCallback.
        service.fetchComments(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(resultCallback));
    }
}
