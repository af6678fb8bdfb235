/*
 * Loads pages of moment messages for a MomentMessageView and can ask the server to clear them.
 * loadMessages passes the list to showMomentMessages, or null on failure. readMessages calls
 * clearMoments and changes nothing on the view in either outcome. The two calls are independent:
 * neither waits for or triggers the other.
 */
package app.presenter;

import app.api.MomentApi;
import app.ui.view.MomentMessageView;
import com.seldelin.scst.mvp.bean.MomentMessageBean;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import java.util.List;
import javax.inject.Inject;
import callback.ResultCallback;

public class MomentMessagePresenter extends BasePresenter<MomentMessageView, Void> {

    private final MomentApi model;

    @Inject
    public MomentMessagePresenter(MomentApi model) {
        this.model = model;
    }

    public void loadMessages(int page, int pageSize) {
        // page and pageSize are passed through unchanged.
        model.getMomentMessages(page, pageSize, new ResultCallback<List<MomentMessageBean>>() {
            @Override
            public void beforeRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<MomentMessageBean> momentMessageBeans) {
                if (getView() != null) {
                    getView().showMomentMessages(momentMessageBeans);
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().showMomentMessages(null);
                }
            }
        });
    }

    /**
     * Takes no arguments, so what gets cleared is decided by the model; its Disposable is still
     * registered like every other request.
     */
    public void readMessages() {
        model.clearMoments(new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

}
