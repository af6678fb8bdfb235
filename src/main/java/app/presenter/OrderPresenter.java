/*
 * Deletes a record by id through ApiService and asks a RefreshView to reload. removeById builds a
 * parameter map with the id, turns it into JSON with an action code, posts it and maps the reply
 * to a plain Object. The callback keeps the Disposable and calls refresh whatever the outcome.
 */
package app.presenter;

import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

import base.BasePresenter;

import io.reactivex.disposables.Disposable;

import network.ApiService;
import network.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import callback.ResultCallback;

public class OrderPresenter extends BasePresenter<RefreshView, Void> {

    private final ApiService api;

    @Inject
    public OrderPresenter(ApiService apiService) {
        api = apiService;
    }




    /**
     * Uses action 306; the reply content is never read, only that a callback arrived.
     */
    public void removeById(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        int action = 306;
        String json = RequestBuilder.buildRequest(action, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.sendIdRequest(body)
                .map(new ResponseMapper<Object>())
                .compose(RxTransformers.transformer())
                .subscribe(new CallbackObserver<Object>(new ResultCallback<Object>() {
                    @Override
                    public void beforeRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // A failed removal still triggers refresh, so the view reloads in both
                        // cases.
                        getView().refresh();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (getView() == null) {
                            return;
                        }
                        getView().refresh();
                    }
                }));
    }
}
