/*
 * Loads one model item and changes its status through ApiService, reporting to a ModelView. Both
 * methods follow the same path: they put the arguments into a parameter map and let RequestBuilder
 * turn map and action code into JSON. That JSON is posted as an application/json body, and the
 * reply is mapped with ResponseMapper and passed through RxTransformers before a CallbackObserver
 * wraps the ResultCallback. Each callback adds its Disposable to the inherited disposables and
 * touches the view only when one is attached.
 */
package app.presenter;

import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

import app.ui.view.ModelView;

import com.seldelin.scst.mvp.bean.ModelItemBean;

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

public class ModelItemPresenter extends BasePresenter<ModelView, Void> {

    private final ApiService api;

    @Inject
    public ModelItemPresenter(ApiService apiService) {
        api = apiService;
    }

    /**
     * Fetches the item for id under action 145; the resulting ModelItemBean goes to showModelItem.
     */
    public void loadModelItem(int id) {
        int action = 145;
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String json = RequestBuilder.buildRequest(action, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.fetchModelItem(body)
                .map(new ResponseMapper<ModelItemBean>())
                .compose(RxTransformers.transformer())
                .subscribe(new CallbackObserver<ModelItemBean>(new ResultCallback<ModelItemBean>() {
                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void beforeRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(ModelItemBean modelItemBean) {
                        if (getView() != null) {
                            getView().showModelItem(modelItemBean);
                        }
                    }
                }));

    }

    /**
     * Sends id and status under action 148; the reply is kept as a plain Object and passed on to
     * showModelDetail as received.
     */
    public void updateStatus(int id, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);
        // The action code is set after the map here; the order does not matter, since both are
        // only read by buildRequest.
        int action = 148;
        String json = RequestBuilder.buildRequest(action, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.updateStatus(body)
                .map(new ResponseMapper<Object>())
                .compose(RxTransformers.transformer())
                .subscribe(new CallbackObserver<Object>(new ResultCallback<Object>() {

                    @Override
                    public void beforeRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Skip the update when no view is attached.
                        if (getView() == null) {
                            return;
                        }
                        getView().showModelDetail(o);
                    }
                }));
    }
}
