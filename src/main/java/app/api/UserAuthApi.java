/*
 * Logs a user in by phone and verification code, and logs out. Both methods post JSON from
 * RequestBuilder.buildRequest, with command codes 101 and 212. Both subscribe a CallbackObserver
 * around the caller's callback after ResponseMapper and RxTransformers.applySchedulers.
 */
package app.api;

import com.seldelin.scst.mvp.bean.User;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.util.PreferenceHelper;
import callback.ResultCallback;
import network.ApiService;
import network.RequestBuilder;
import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

public class UserAuthApi {

    private final ApiService service;

    @Inject
    public UserAuthApi(ApiService service) {
        this.service = service;
    }

    public void loginByPhone(String phoneNumber, String verificationCode, String referralCode,
                             ResultCallback<User> callback) {
        Map<String, Object> map = new HashMap<>();
        // The stored clientId is read from PreferenceHelper at call time, not cached, and is sent
        // as usercid along with the login fields.
        String clientId = PreferenceHelper.getInstance().getString("clientId");
        map.put("telephone", phoneNumber);
        map.put("verificationCode", verificationCode);
        map.put("usercid", clientId);
        // systemType is fixed at 1, and referralCode goes out under the key code.
        map.put("systemType", 1);
        map.put("code", referralCode);
        String json = RequestBuilder.buildRequest(101, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        service.fetchUser(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    public void logout(int userId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        String json = RequestBuilder.buildRequest(212, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The result is typed as plain Object and reaches the caller only through callback.
        service.logout(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }
}
