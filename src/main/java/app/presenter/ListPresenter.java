/*
 * Sends two JSON requests through ApiService. requestList fetches consolations for the
 * ConsolationView, and requestDetail posts one id. Each request builds its body with
 * RequestBuilder.buildRequest from a request code and a parameter map, unwraps the reply with
 * ResponseMapper, applies RxTransformers.applySchedulers and stores the Disposable in the
 * inherited disposables. All four handlers return early when no view is attached.
 */
package app.presenter;

import app.ui.view.ConsolationView;

import base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import network.ApiService;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import response.ResponseMapper;
import rx.RxTransformers;

public class ListPresenter extends BasePresenter<ConsolationView, Void> {
    private final ApiService api;

    @Inject
    public ListPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * Any successful reply to requestDetail leads to showConsolationEmpty. The value r is never
     * read.
     */
    private void onLoadSuccess(Object r) throws Exception {
        if (getView() == null) return;
        getView().showConsolationEmpty();
    }

    /**
     * On failure of requestDetail, only the loading state is cleared.
     */
    private void onLoadError(Throwable t) throws Exception {
        if (getView() == null) return;
        getView().hideLoading();
    }

    private void onListLoaded(List rep) throws Exception {
        if (getView() == null) return;
        getView().showConsolations(rep);
    }

    private void onListError(Throwable t) throws Exception {
        if (getView() == null) return;
        // A failed list load reaches the view as null, which the view must tell apart from an
        // empty list.
        getView().showConsolations(null);
    }

    public void requestDetail(int id) {
        // The map's only key is "id", holding the int boxed as an Integer. buildRequest receives
        // it with code 209 and returns the JSON text.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String json = RequestBuilder.buildRequest(209, params);
        // The JSON string is sent with the application/json media type, which okhttp3 uses for the
        // request's Content-Type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Disposable d = api.submitAction(body)
                .map(new ResponseMapper<Object>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(s -> onLoadSuccess(s), e -> onLoadError(e));
        disposables.add(d);
    }

    public void requestList() {
        // Left empty, so the list request carries only code 208.
        Map<String, Object> params = new HashMap<>();
        String json = RequestBuilder.buildRequest(208, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // ResponseMapper<List> yields a raw List, which onListLoaded passes to showConsolations as
        // it is.
        Disposable d = api.fetchConsolations(body)
                .map(new ResponseMapper<List>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(s -> onListLoaded(s), e -> onListError(e));
        disposables.add(d);
    }
}
