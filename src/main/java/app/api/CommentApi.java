package app.api;

import com.seldelin.scst.mvp.bean.Comment;

import java.util.List;

import javax.inject.Inject;

import callback.ResultCallback;
import network.ApiService;

public class CommentApi {
    private final ApiService service;

    @Inject
    public CommentApi(ApiService service) {
        this.service = service;
    }

    public void fetchComments(int id, int page, int pageSize, int random, ResultCallback<List<Comment>> resultCallback) {
    }
}
