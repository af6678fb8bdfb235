/*
 * Requests the consult theme that matches a title and hands it to a ConsultThemeView.
 * RequestBuilder packs the title into a JSON request body under request code 197, which is sent
 * through ApiService. The response is unwrapped by ResponseMapper, run through the default Rx
 * transformer, and delivered to a ResultCallback via CallbackObserver.
 */
package app.presenter;

import base.BasePresenter;
import callback.ResultCallback;
import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;
import app.ui.view.ConsultThemeView;

import com.seldelin.scst.mvp.bean.ConsultTheme;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import network.ApiService;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ConsultThemePresenter extends BasePresenter<ConsultThemeView, Void> {

    private final ApiService consultModel;

    @Inject
    public ConsultThemePresenter(ApiService consultModel) {
        this.consultModel = consultModel;
    }


    public void loadConsultTheme(String title) {
        // The map holds only the "title" key; a null title is stored as a null value, since
        // HashMap permits it.
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);

        String req = RequestBuilder.buildRequest(197, params);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), req
        );
        consultModel.fetchConsultTheme(body)
                .map(new ResponseMapper<>())
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new CallbackObserver(new ResultCallback<ConsultTheme>() {
            @Override
            public void beforeRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(ConsultTheme result) {
                if (getView() == null) {
                    return;
                }
                // Only the success path reaches the view; onError below leaves it untouched.
                getView().showConsultTheme(result);
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }
}
