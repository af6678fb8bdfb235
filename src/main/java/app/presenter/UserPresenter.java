/*
 * Loads and updates the current user's profile through UserProfileApi for a UserView. loadUser
 * stores the fetched User in Session before showing it. updateProfile sends the indSign value, and
 * loadUserText fetches a string that is shown as the nickname. Every callback registers its
 * Disposable in compositeDisposable.
 */
package app.presenter;

import app.api.UserProfileApi;
import base.BasePresenter;
import callback.ResultCallback;
import app.ui.view.UserView;
import app.util.Session;

import com.seldelin.scst.mvp.bean.User;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class UserPresenter extends BasePresenter<UserView, Void> {

    private final UserProfileApi userModel;

    @Inject
    public UserPresenter(UserProfileApi userModel) {
        this.userModel = userModel;
    }


    public void loadUser() {
        userModel.getUserInfo(new ResultCallback<User>() {
            @Override
            public void onSuccess(User result) {
                // Saving happens before the view check, so Session is updated even if the view has
                // already detached.
                Session.saveUser(result);
                if (getView() == null) {
                    return;
                }
                getView().showUserInfo(result);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Both loadUser and updateProfile call finishUserLoad on failure.
                getView().finishUserLoad();
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }
        });
    }

    public void updateProfile(String indSign) {
        userModel.updateIndSign(indSign, new ResultCallback<Object>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Object result) {
                if (getView() == null) {
                    return;
                }
                // Success of the update is reported as showUserEmpty, not with the updated data.
                getView().showUserEmpty();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().finishUserLoad();
            }
        });
    }

    public void loadUserText(String authorId) {
        // uploadData is called with authorId and its String result goes to showNickname; failures
        // change nothing on the view.
        userModel.uploadData(authorId, new ResultCallback<String>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                if (getView() == null) {
                    return;
                }
                getView().showNickname(result);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
