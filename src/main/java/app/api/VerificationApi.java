/*
 * Asks for a verification code for a phone number and checks a code the user typed. Both post JSON
 * built by RequestBuilder.buildRequest, with command codes 119 and 127. Both subscribe a
 * CallbackObserver around the caller's callback after ResponseMapper and
 * RxTransformers.applySchedulers.
 */
package app.api;

import com.seldelin.scst.mvp.bean.VerifyPhone;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import callback.ResultCallback;
import network.ApiService;
import network.RequestBuilder;
import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

public class VerificationApi {

    private final ApiService service;

    @Inject
    public VerificationApi(ApiService service) {
        this.service = service;
    }

    public void sendVerifyCode(String phoneNumber, String type, ResultCallback<VerifyPhone> callback) {
        Map<String, Object> map = new HashMap<>();
        // phoneNumber goes under the key account and type under module; both strings are passed
        // without checks.
        map.put("account", phoneNumber);
        map.put("module", type);
        String json = RequestBuilder.buildRequest(119, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        service.fetchVerifyPhone(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }

    public void checkVerifyCode(String phoneNumber, String verifyCode, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // Same account key as sendVerifyCode, plus the typed code under verificationCode; no
        // module is sent.
        map.put("account", phoneNumber);
        map.put("verificationCode", verifyCode);
        String json = RequestBuilder.buildRequest(127, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        service.checkVerifyCode(body).map(new ResponseMapper<>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(callback));
    }
}
