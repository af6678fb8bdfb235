/*
 * Fetches a single ConsultState for a type and shows it on a ConsultStateView. The type goes into
 * a params map, and RequestBuilder encodes it as JSON under request code 192.
 * ApiService.fetchConsultState sends the JSON as an application/json body. ResponseMapper extracts
 * the ConsultState, RxTransformers applies its schedulers, and a CallbackObserver forwards the
 * result to the anonymous ResultCallback.
 */
package app.presenter;

import app.ui.view.ConsultStateView;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.ConsultState;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import network.ApiService;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

public class ConsultStatePresenter extends BasePresenter<ConsultStateView,Void> {

    private final ApiService apiService;

    @Inject
    public ConsultStatePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadConsultState(int type) {
        Map<String,Object> params=new HashMap<>();
        params.put("type", type);
        String json=RequestBuilder.buildRequest(192,params);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        apiService.fetchConsultState(body).map(new ResponseMapper<ConsultState>()).compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver<ConsultState>(new ResultCallback<ConsultState>() {
                    @Override
                    public void beforeRequest(Disposable disposable) {
                        // Adds the request's Disposable to the inherited disposables before the
                        // call starts.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(ConsultState data) {
                        // The state reaches the view only while one is attached.
                        if (getView() != null) {
                            getView().showConsultState(data);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                }));
    }
}
