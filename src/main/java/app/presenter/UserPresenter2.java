/*
 * Handles sign-in and sign-out for the UserInfoView. login and logout go through UserAuthApi
 * callbacks and update the view when one is attached. requestLogout instead builds a JSON request
 * with code 213 and sends it through the ApiService taken from AppComponent.getInstance(). It
 * reports to the caller's ResultCallback through CallbackObserver, so that path never touches the
 * view.
 */
package app.presenter;

import app.api.UserAuthApi;

import app.ui.view.UserInfoView;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.LogoutState;
import com.seldelin.scst.mvp.bean.User;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import javax.inject.Inject;

import network.AppComponent;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

public class UserPresenter2 extends BasePresenter<UserInfoView, Void> {
    private final UserAuthApi service;

    @Inject
    public UserPresenter2(UserAuthApi service) {
        this.service = service;
    }

    /**
     * 登录
     *
     * @param phone
     * @param password
     * @param code
     */
    public void login(String phone, String password, String code) {
        // phone, password and code pass to loginByPhone unchanged. The resulting User goes to
        // showUserDetail.
        service.loginByPhone(phone, password, code, new ResultCallback<User>() {
            @Override
            public void onSuccess(User data) {
                if (getView() == null) return;
                getView().showUserDetail(data);
            }

            @Override
            public void beforeRequest(Disposable disposable) {
                // Adds the login request's Disposable to the inherited disposables with the
                // presenter's other subscriptions.
                disposables.add(disposable);
            }

            @Override
            public void onError(String message) {
                if (getView() == null) return;
                // The error text is shown first and the loading state is cleared after it. Both
                // steps are skipped when no view is attached.
                getView().showUserMessage(message);
                getView().hideLoading();
            }
        });
    }

    public void logout(int billId) {
        // billId is the only argument sent with this request. Success calls clearUserInfo, and the
        // response data itself is not read.
        service.logout(billId, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (getView() == null) return;
                getView().clearUserInfo();
            }

            @Override
            public void beforeRequest(Disposable disposable) {

            }

            @Override
            public void onError(String message) {
                if (getView() == null) return;
            }
        });
    }

    /**
     * The caller receives the LogoutState or error through the given callback, so this path works
     * with or without an attached view.
     */
    public void requestLogout(ResultCallback<LogoutState> callback) {
        // The parameter map is empty, so the request carries only code 213.
        String json = RequestBuilder.buildRequest(213, new HashMap<String, Object>());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The ApiService comes from the AppComponent singleton, not from the injected UserAuthApi.
        AppComponent.getInstance().getApiService().logout(body)
                .map(new ResponseMapper<LogoutState>())
                .compose(RxTransformers.<LogoutState>applySchedulers())
                .subscribe(new CallbackObserver<LogoutState>(callback));
    }
}
