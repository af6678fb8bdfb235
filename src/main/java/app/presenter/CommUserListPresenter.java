/*
 * Fetches a page of CommUser entries through CommUserApi and shows them on a CommUserView. The
 * method arguments pass straight to getCommUsers in the order orgId, touchUserId, page, pageSize.
 * The results come back through a ResultCallback.
 */
package app.presenter;

import app.api.CommUserApi;

import app.ui.view.CommUserView;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.CommUser;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class CommUserListPresenter extends BasePresenter<CommUserView,Void> {
    private final CommUserApi userRepository;

    @Inject
    public CommUserListPresenter(CommUserApi userRepository) {
        this.userRepository = userRepository;
    }

    public void loadPraiseUsers(int orgId, int touchUserId, int page, int pageSize) {
        userRepository.getCommUsers(orgId, touchUserId, page, pageSize, new ResultCallback<List<CommUser>>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                // Stores the request's Disposable alongside the presenter's other subscriptions.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<CommUser> data) {
                // Skips the view call when it has detached before the response arrives.
                if (getView() == null) {
                    return;
                }
                getView().showCommUsers(data);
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
