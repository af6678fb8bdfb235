/*
 * Loads the list of home icons and shows it on a HomeIconView2. loadHomeIcons posts a JSON body
 * built from an action code and no parameters, maps the reply to a list of HomeIcon and delivers
 * it through a ResultCallback. Success and failure both end in showHomeIcons, with null standing
 * for a failed load.
 */
package app.presenter;

import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

import app.ui.view.HomeIconView2;

import com.seldelin.scst.mvp.bean.HomeIcon;

import base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import network.ApiService;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import callback.ResultCallback;

public class HomeIconPresenter extends BasePresenter<HomeIconView2, Void> {

    private final ApiService api;

    @Inject
    public HomeIconPresenter(ApiService apiService) {
        api = apiService;
    }

    public void loadHomeIcons() {
        int action = 153;
        // A null parameter map is passed to RequestBuilder as is, so no params are sent with this
        // action.
        String json = RequestBuilder.buildRequest(action, null);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.fetchHomeIcons(body)
                .map(new ResponseMapper<List<HomeIcon>>())
                .compose(RxTransformers.transformer())
                .subscribe(new CallbackObserver<List<HomeIcon>>(new ResultCallback<List<HomeIcon>>() {
                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // An error reaches the view as showHomeIcons(null), so the view has to
                        // treat a null list as a failed load.
                        getView().showHomeIcons(null);
                    }

                    @Override
                    public void beforeRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<HomeIcon> homeIcons) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showHomeIcons(homeIcons);
                    }
                }));

    }
}
