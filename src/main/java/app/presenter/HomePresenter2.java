/*
 * Loads home-screen data straight through ApiService rather than a separate API wrapper. It builds
 * a JSON request with RequestBuilder, posts it, maps the reply with ResponseMapper, applies the
 * shared schedulers and subscribes a CallbackObserver that wraps a ResultCallback. On success the
 * ShowHomeBean is shown on a ShowHomeView when one is attached.
 */
package app.presenter;

import com.seldelin.scst.mvp.bean.ShowHomeBean;
import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;
import network.ApiService;
import network.RequestBuilder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import callback.ResultCallback;

public class HomePresenter2 extends BasePresenter<ShowHomeView, Void> {

    private final ApiService api;

    @Inject
    public HomePresenter2(ApiService api) {
        this.api = api;
    }


    public void loadHome() {
        // RequestBuilder gets a fixed request code and no parameters; its string is sent as the
        // body with a JSON media type.
        String jsonStr = RequestBuilder.buildRequest(800, null);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        // ResponseMapper converts the raw reply before the scheduler transformer is applied, and
        // CallbackObserver is the subscriber that relays results to the callback.
        api.fetchShowHome(body).map(new ResponseMapper<>()).compose(RxTransformers.applySchedulers()).subscribe(new CallbackObserver<>(new ResultCallback<ShowHomeBean>() {
            @Override
            public void beforeRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(ShowHomeBean showHomeBean) {
                if (getView() != null) {
                    getView().showHome(showHomeBean);
                }
            }

            @Override
            public void onError(String msg) {
                getView();
            }
        }));
    }
}
