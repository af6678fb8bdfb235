/*
 * Sends account and password requests to the server. Each method fills a map, turns it into a JSON
 * string with RequestBuilder and a fixed request code, and posts it as an application/json body
 * through the injected ApiService. The reply is mapped with ResponseMapper, run through the shared
 * schedulers and handed to the caller's ResultCallback by a CallbackObserver. Every method returns
 * at once, and results arrive only through the callback. Passwords in the change, reset and set
 * calls are encrypted with CryptoUtils and then Base64-encoded before they go into the map.
 */
package app.api;

import com.seldelin.scst.mvp.bean.Condition;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import callback.ResultCallback;
import network.ApiService;
import network.RequestBuilder;
import app.util.PreferenceHelper;
import app.util.Session;
import app.util.Base64Utils;
import app.util.CryptoUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

public class AccountApi {
    /**
     * The only state: it is set once by injection and used by every request.
     */
    private final ApiService service;

    @Inject
    public AccountApi(ApiService service) {
        this.service = service;
    }

    public void fetchCondition(ResultCallback<Condition> resultCallback) {
        Map<String, Object> body = new HashMap<>();
        // The client id is read from stored preferences on each call rather than kept in a field.
        body.put("cid", PreferenceHelper.getInstance().getString("clientId"));
        String request = RequestBuilder.buildRequest(128, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request.toString());
        // The reply is mapped to the payload type before the schedulers are applied, so the
        // callback receives a Condition and not the raw response.
        this.service.fetchCondition(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(resultCallback));
    }

    public void changePassword(String oldPassword, String newPassword, ResultCallback<Object> callback) {
        Map<String, Object> body = new HashMap<>();
        // The account comes from Session and is not passed in by the caller.
        body.put("account", Session.getAccount());
        // Both passwords share one try block. If encrypting the old one throws, the new one is
        // skipped too, the stack trace is printed and the request is still sent without those
        // keys.
        try {
            body.put("oldPassword", Base64Utils.encode(CryptoUtils.encrypt(oldPassword.getBytes())));
            body.put("newPassword", Base64Utils.encode(CryptoUtils.encrypt(newPassword.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String request = RequestBuilder.buildRequest(111, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request.toString());
        this.service.changePassword(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(callback));
    }

    /**
     * Sends the new password under the key password with request code 126, unlike
     * resetPasswordByAccount, which uses newPassword and code 125.
     */
    public void resetPassword(String account, String newPassword, String code, ResultCallback<Object> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("account", account);
        // If encryption throws, the password key is left out and the request still goes out with
        // only the account and the code.
        try {
            body.put("password", Base64Utils.encode(CryptoUtils.encrypt(newPassword.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        body.put("verificationCode", code);
        String request = RequestBuilder.buildRequest(126, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request.toString());
        this.service.resetPassword(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(callback));
    }

    /**
     * Same fields as resetPassword, but with the key newPassword, code 125 and the
     * resetPasswordByAccount endpoint.
     */
    public void resetPasswordByAccount(String account, String newPassword, String verificationCode, ResultCallback<Object> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("account", account);
        try {
            body.put("newPassword", Base64Utils.encode(CryptoUtils.encrypt(newPassword.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        body.put("verificationCode", verificationCode);
        String request = RequestBuilder.buildRequest(125, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request.toString());
        this.service.resetPasswordByAccount(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(callback));
    }

    public void verifyPayPassword(String iden, String password, ResultCallback<Object> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("password", password);
        // iden must be a decimal integer string, for example "2" gives 2. Anything else makes
        // Integer.parseInt throw NumberFormatException before a request is built.
        body.put("button", Integer.parseInt(iden));
        body.put("cid", PreferenceHelper.getInstance().getString("clientId"));
        String request = RequestBuilder.buildRequest(112, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request.toString());
        this.service.verifyPayPassword(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(callback));
    }

    public void setPassword(String password, ResultCallback<Object> callback) {
        Map<String, Object> body = new HashMap<>();
        // The body holds only the encrypted password, with no account or client id. If encryption
        // throws, the map stays empty and the request is still sent.
        try {
            body.put("password", Base64Utils.encode(CryptoUtils.encrypt(password.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String request = RequestBuilder.buildRequest(129, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request.toString());
        this.service.setPassword(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(callback));
    }
}
