/*
 * Fetches a slice of comments through the injected CommentApi and shows them on a CommentListView.
 * It hands a ResultCallback straight to the API instead of building a request body itself. The API
 * reports the request's Disposable, the comment list or an error message back through that
 * callback.
 */
package app.presenter;

import app.api.CommentApi;

import app.ui.view.CommentListView;

import com.seldelin.scst.mvp.bean.Comment;

import base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import callback.ResultCallback;

public class CommentPresenter extends BasePresenter<CommentListView, Void> {

    private final CommentApi api;

    @Inject
    public CommentPresenter(CommentApi commentApi) {
        api = commentApi;
    }

    /**
     * start, count, bid and cid go to fetchComments unchanged; no range or id check is done here.
     */
    public void loadComments(int start, int count, int bid, int cid) {
        api.fetchComments(start, count, bid, cid, new ResultCallback<List<Comment>>() {
            @Override
            public void onSuccess(List<Comment> comments) {
                if (getView() == null) {
                    return;
                }
                getView().showComments(comments);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
            }
        });
    }
}
