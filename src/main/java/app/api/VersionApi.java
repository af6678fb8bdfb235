/*
 * Asks the server about app versions by posting systemType 1 and a fixed version string with
 * request code 130, then passes the mapped Version to the callback.
 */
package app.api;

import com.seldelin.scst.mvp.bean.Version;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import callback.ResultCallback;
import network.ApiService;
import network.RequestBuilder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

public class VersionApi {
    private final ApiService service;

    @Inject
    public VersionApi(ApiService service) {
        this.service = service;
    }

    public void fetchVersion(ResultCallback<Version> resultCallback) {
        Map<String, Object> body = new HashMap<>();
        body.put("systemType", 1);
        // The version sent is this literal, not a value read from the installed package, so the
        // request reports the same version until this line is edited.
        body.put("version", "1.1.0");
        String request = RequestBuilder.buildRequest(130, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request.toString());
        this.service.fetchVersion(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(resultCallback));
    }
}
