/*
 * Loads the message types through MessageApi and shows them on a MessageTypeView. The API drives
 * the ResultCallback: beforeRequest stores the request's Disposable, and both outcomes call
 * showMessageTypes when a view is attached.
 */
package app.presenter;

import app.api.MessageApi;

import app.ui.view.MessageTypeView;

import com.seldelin.scst.mvp.bean.MessageType;

import base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import callback.ResultCallback;

public class MessageTypePresenter extends BasePresenter<MessageTypeView, Void> {

    private final MessageApi api;

    @Inject
    public MessageTypePresenter(MessageApi messageApi) {
        api = messageApi;
    }

    public void loadMessageTypes() {
        api.getMessageTypes(new ResultCallback<List<MessageType>>() {
            @Override
            public void onSuccess(List<MessageType> messageTypes) {
                // The view may be detached before the reply arrives; the update is skipped then.
                if (getView() == null) {
                    return;
                }
                getView().showMessageTypes(messageTypes);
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
                // A failed load reaches the view as null, through the same method used for
                // success.
                getView().showMessageTypes(null);
            }
        });
    }
}
