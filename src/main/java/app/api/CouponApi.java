/*
 * Builds coupon requests and hands back the Observables instead of subscribing. Each method maps
 * its arguments into JSON with RequestBuilder.buildRequest, posts it through ApiService and
 * applies ResponseMapper. No scheduler transform and no callback are attached, so the caller must
 * choose threads and subscribe itself.
 */
package app.api;

import com.seldelin.scst.mvp.bean.ResponseCouponPullBean;
import com.seldelin.scst.mvp.bean.ResponseHaveCouponBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import network.ApiService;
import network.RequestBuilder;
import response.ResponseMapper;

public class CouponApi {

    private final ApiService service;

    @Inject
    public CouponApi(ApiService service) {
        this.service = service;
    }

    public io.reactivex.Observable<List<ResponseCouponPullBean>> getCoupons(int index, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // The index parameter is sent under the key page.
        map.put("page", index);
        map.put("pageSize", pageSize);
        String json = RequestBuilder.buildRequest(205, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return service.fetchCouponPulls(body).map(new ResponseMapper<>());
    }

    public io.reactivex.Observable<List<ResponseHaveCouponBean>> getHaveCoupons(String type, int index, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // type is a String here and is sent as is, next to the page fields.
        map.put("type", type);
        map.put("page", index);
        map.put("pageSize", pageSize);
        String json = RequestBuilder.buildRequest(207, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return service.fetchHaveCoupons(body).map(new ResponseMapper<>());
    }

    /**
     * Only the coupon id is sent, under command code 206; the result is typed as plain Object.
     */
    public io.reactivex.Observable<Object> getCouponDetail(int couponID) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", couponID);
        String json = RequestBuilder.buildRequest(206, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return service.fetchHaveCoupons(body).map(new ResponseMapper<>());
    }
}
