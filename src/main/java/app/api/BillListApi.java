/*
 * Fetches one page of bills of a given type by sending page, pageSize and type under request code
 * 140, then delivers a Bill to the callback.
 */
package app.api;

import com.seldelin.scst.mvp.bean.Bill;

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

public class BillListApi {
    private final ApiService service;

    @Inject
    public BillListApi(ApiService service) {
        this.service = service;
    }

    /**
     * page and pageSize are sent as given, and no range check is made here.
     */
    public void fetchBillList(int otherChannel, int page, int pageSize, ResultCallback<Bill> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("page", page);
        body.put("pageSize", pageSize);
        // The otherChannel argument goes out under the key type.
        body.put("type", otherChannel);
        String request = RequestBuilder.buildRequest(140, body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), request.toString());
        this.service.fetchBill(requestBody).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver(callback));
    }
}
