/*
 * Loads the about description from the server and shows it on an AboutView. A JSON body built by
 * RequestBuilder goes to the injected ApiService. ResponseMapper maps the reply to an AboutDesc,
 * and the stream passes through RxTransformers before a CallbackObserver delivers it to a
 * ResultCallback.
 */
package app.presenter;

import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

import app.ui.view.AboutView;

import com.seldelin.scst.mvp.bean.AboutDesc;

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

public class AboutPresenter extends BasePresenter<AboutView, Void> {

    private final ApiService api;

    @Inject
    public AboutPresenter(ApiService apiService) {
        api = apiService;
    }

    public void loadAbout() {
        // Action code that RequestBuilder writes into the request together with the parameter map,
        // which stays empty for this call.
        int action = 152;
        Map<String, Object> params = new HashMap<>();
        String json = RequestBuilder.buildRequest(action, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.fetchAboutDesc(body)
                .map(new ResponseMapper<AboutDesc>())
                .compose(RxTransformers.transformer())
                .subscribe(new CallbackObserver<AboutDesc>(new ResultCallback<AboutDesc>() {
                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void beforeRequest(Disposable disposable) {
                        // Keep the subscription in the inherited disposables, next to the
                        // presenter's other requests.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(AboutDesc aboutDesc) {
                        // The reply can arrive after the view is gone, so the view is checked
                        // before it is shown anything.
                        if (getView() != null) {
                            getView().showAboutInfo(aboutDesc);
                        }
                    }
                }));
    }
}
