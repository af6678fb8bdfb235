/*
 * Loads a MyPraiseBean for a page within a time range and shows it on a MyPraiseView. loadMyPraise
 * collects page, pageSize and the two times in a map, and RequestBuilder encodes that map as JSON
 * under request code 300. ApiService.fetchMyPraise sends the JSON as an application/json body. The
 * response passes through ResponseMapper and RxTransformers' schedulers into a CallbackObserver.
 * Its ResultCallback stores the Disposable and hands the data to the view when one is attached.
 */
package app.presenter;

import base.BasePresenter;

import callback.ResultCallback;

import com.seldelin.scst.mvp.bean.MyPraiseBean;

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

public class MyPraisePresenter extends BasePresenter<MyPraiseView,Void> {

    /**
     * The ApiService whose fetchMyPraise call starts the observable chain in loadMyPraise.
     */
    private final ApiService praiseRepository;

    @Inject
    public MyPraisePresenter(ApiService praiseRepository) {
        this.praiseRepository = praiseRepository;
    }

    /**
     * startTime and endTime go under the keys start and end.
     */
    public void loadMyPraise(int page, int pageSize, long startTime, long endTime) {
        Map<String,Object> params= new HashMap<>();
        // The map contains exactly four entries (pageSize, page, start and end), so every request
        // carries all of them.
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("start", startTime);
        params.put("end", endTime);
        String json=RequestBuilder.buildRequest(300,params);
        // Wraps the JSON string in a request body tagged application/json, the form the
        // fetchMyPraise call receives.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        praiseRepository.fetchMyPraise(body).map(new ResponseMapper<MyPraiseBean>()).compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver<MyPraiseBean>(new ResultCallback<MyPraiseBean>() {
                    @Override
                    public void beforeRequest(Disposable disposable) {
                        // Keeps the subscription's Disposable in the inherited disposables.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(MyPraiseBean data) {
                        // The bean is shown only while a view is attached, since the response may
                        // arrive after it is gone.
                        if (getView() != null) {
                            getView().showMyPraise(data);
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
