/*
 * Asks the server to create a recharge order and shows it on a RechargeOrderView. It uses
 * ApiService directly: type and amount go into a parameter map, RequestBuilder turns that map into
 * a JSON string under a fixed request code, and the reply passes through ResponseMapper and the
 * shared schedulers before CallbackObserver relays it to the ResultCallback.
 */
package app.presenter;

import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;
import app.ui.view.RechargeOrderView;
import com.seldelin.scst.mvp.bean.pay.RechargeOrder;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;
import network.ApiService;
import network.RequestBuilder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import callback.ResultCallback;

public class RechargePresenter extends BasePresenter<RechargeOrderView, Void> {

    private final ApiService api;

    @Inject
    public RechargePresenter(ApiService api) {
        this.api = api;

    }


    /**
     * type and amount are sent as given, with no validation here. For example, type 1 and amount
     * 50 give a map with exactly those two entries, which RequestBuilder wraps with the request
     * code.
     */
    public void createRechargeOrder(int type, int amount) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("amount", amount);
        String jsonString = RequestBuilder.buildRequest(204, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);
        api.fetchRechargeOrder(body).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver<>(new ResultCallback<RechargeOrder>() {
            @Override
            public void beforeRequest(Disposable d) {
                // Registers the request's Disposable with the inherited disposables collection.
                disposables.add(d);
            }

            @Override
            public void onSuccess(RechargeOrder rechargeOrder) {
                if (getView() != null) {
                    getView().showRechargeOrder(rechargeOrder);
                }
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }


}
