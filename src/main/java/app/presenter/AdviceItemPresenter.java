/*
 * Fetches one advice item by id and hands it to an AdviceDetailView. loadAdviceDetail packs the id
 * into a params map and turns it into a JSON body through RequestBuilder with request code 135. It
 * posts that body through ApiService, unwraps the reply with ResponseMapper and applies the shared
 * RxTransformers chain. A CallbackObserver then routes the outcome to a ResultCallback, whose
 * beforeRequest stores the subscription's Disposable in the inherited disposables container.
 */
package app.presenter;

import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

import com.seldelin.scst.mvp.bean.AdviceItemInfo;

import app.ui.view.AdviceDetailView;

import base.BasePresenter;

import callback.ResultCallback;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import network.ApiService;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AdviceItemPresenter extends BasePresenter<AdviceDetailView, Void> {
    private final ApiService api;

    @Inject
    public AdviceItemPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * Each call starts a separate request and earlier ones are not cancelled, so overlapping calls
     * reach the view in whatever order their responses finish.
     */
    public void loadAdviceDetail(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String json = RequestBuilder.buildRequest(135, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.fetchAdviceItemInfo(body)
                .map(new ResponseMapper<>())
                .compose(RxTransformers.transformer())
                .subscribe(
                        new CallbackObserver(
                                new ResultCallback<AdviceItemInfo>() {
                                    @Override
                                    public void onSuccess(AdviceItemInfo result) {
                                        // The view may have been detached before the response
                                        // arrives; the null check drops the result instead of
                                        // throwing.
                                        if (getView() != null) {
                                            getView().showAdviceDetail(result);
                                        }
                                    }

                                    @Override
                                    public void beforeRequest(Disposable disposable) {
                                        disposables.add(disposable);
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        // Errors arrive only as a message string, which is shown
                                        // as it is, with no retry.
                                        if (getView() != null) {
                                            getView().showMessage(errorMsg);
                                        }
                                    }
                                }));
    }
}
