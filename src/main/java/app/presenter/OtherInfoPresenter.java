/*
 * loadOtherUser asks OtherInfoApi for one user's profile by id and answers through a
 * ResultCallback. The request's disposable joins the presenter's disposables, a result goes to
 * showOtherInfo, and an error message goes to showMessage.
 */
package app.presenter;

import app.api.OtherInfoApi;
import app.ui.view.OtherInfoView;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.OtherInfoBean;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Loads another user's profile. A failure only shows the message.
 */
public class OtherInfoPresenter extends BasePresenter<OtherInfoView, Void> {
    private final OtherInfoApi otherInfoApi;

    @Inject
    public OtherInfoPresenter(OtherInfoApi otherInfoApi) {
        this.otherInfoApi = otherInfoApi;
    }

    public void loadOtherUser(int userId) {
        otherInfoApi.fetchOtherInfo(userId, new ResultCallback<OtherInfoBean>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                // Collected so that the presenter's disposables can end the request.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(OtherInfoBean otherInfoBean) {
                // The view may have detached before the answer came, and in that case the answer
                // is dropped.
                if (getView() != null) {
                    getView().showOtherInfo(otherInfoBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().showMessage(msg);
                }
            }
        });
    }
}
