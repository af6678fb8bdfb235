/*
 * Loads one page of messages of a given type through MessageApi and shows them on the
 * MessageListView while a view is attached. The request's Disposable is added to the inherited
 * disposables through beforeRequest.
 */
package app.presenter;

import app.api.MessageApi;

import app.ui.view.MessageListView;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.Msg;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MsgPresenter extends BasePresenter<MessageListView, Void> {
    private final MessageApi service;

    @Inject
    public MsgPresenter(MessageApi service) {
        this.service = service;
    }

    /**
     * type, page and size reach getMessages in that same order, unchanged.
     */
    public void loadMessages(int type, int page, int size) {
        service.getMessages(type, page, size, new ResultCallback<Msg>() {
            @Override
            public void onSuccess(Msg data) {
                if(getView() == null) return;
                // Only the list inside Msg reaches the view; none of the response's other fields
                // are passed on.
                getView().showMessages(data.getList());
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                // Groups this request with the presenter's other subscriptions.
                disposables.add(disposable);
            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
