/*
 * Fetches the active-rank list for one type and gives it to an ActiveRankView. loadActiveRank puts
 * the type into a params map and RequestBuilder turns it into JSON under request code 308.
 * ApiService.fetchActiveRanks sends that as an application/json body. ResponseMapper extracts the
 * list and RxTransformers applies its schedulers. A CallbackObserver then drives the anonymous
 * ResultCallback, which stores the subscription in the inherited disposables and passes the data
 * to the view.
 */
package app.presenter;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.ActiveRankBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import network.ApiService;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

public class ActiveRankPresenter extends BasePresenter<ActiveRankView,Void> {

    private final ApiService apiService;

    @Inject
    public ActiveRankPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadActiveRank(int type) {
        Map<String,Object> params=new HashMap<>();
        params.put("type", type);
        String json=RequestBuilder.buildRequest(308,params);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        apiService.fetchActiveRanks(body).map(new ResponseMapper<List<ActiveRankBean>>()).compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver<List<ActiveRankBean>>(new ResultCallback<List<ActiveRankBean>>() {
                    @Override
                    public void beforeRequest(Disposable disposable) {
                        // beforeRequest hands over the Disposable before the request runs, so it
                        // joins the presenter's other subscriptions in disposables.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<ActiveRankBean> data) {
                        // The response can arrive after the view has detached, so the view is
                        // checked for null before the list is shown.
                        if (getView() != null) {
                            getView().showActiveRank(data);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                    }
                }));
    }

}
