package app.presenter;

import response.CallbackObserver;
import response.ResponseMapper;
import rx.RxTransformers;

import com.seldelin.scst.mvp.bean.AdviceItem;

import app.ui.view.AdviceListView;

import base.BasePresenter;

import callback.ResultCallback;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import network.ApiService;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads one page of advice items for an AdviceListView. loadAdviceList builds a params map of
 * page, pageSize and type, and adds isBanner=1 while bannerMode is set. It encodes the map with
 * request code 134 and passes the mapped reply through a CallbackObserver. The current field holds
 * the Disposable of the latest request so that a newer call can cancel the one before it.
 * setBannerMode has to be called before loadAdviceList for the flag to reach that request.
 */
public class AdviceListPresenter extends BasePresenter<AdviceListView, Void> {
    private final ApiService api;
    /**
     * False by default, so the isBanner key is left out of the request entirely rather than sent
     * as 0 until setBannerMode(true) is called.
     */
    private boolean bannerMode;
    /**
     * Null until the first request subscribes; after that it holds the most recent request's
     * Disposable, even once that request has finished.
     */
    private Disposable current;

    @Inject
    public AdviceListPresenter(ApiService api) {
        this.api = api;
    }

    public void loadAdviceList(int type, int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("type", type);
        if (bannerMode) {
            params.put("isBanner", 1);
        }
        String json = RequestBuilder.buildRequest(134, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.fetchAdviceItemList(body)
                .map(new ResponseMapper<>())
                .compose(RxTransformers.transformer())
                .subscribe(
                        new CallbackObserver(
                                new ResultCallback<List<AdviceItem>>() {

                                    @Override
                                    public void onSuccess(List<AdviceItem> result) {
                                        if (getView() != null) {
                                            getView().showAdviceList(result);
                                        }
                                    }

                                    @Override
                                    public void beforeRequest(Disposable disposable) {
                                        // Only the newest request runs (as in FilteredActiveListPresenter):
                                        // two first-page loads (autoRefresh and onResume) would list it twice.
                                        if (current != null) {
                                            current.dispose();
                                        }
                                        current = disposable;
                                        disposables.add(disposable);
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        if (getView() != null) {
                                            // The error text is discarded here: the view learns of
                                            // the failure only through a null list passed to the
                                            // same method used on success.
                                            getView().showAdviceList(null);
                                        }
                                    }
                                }));
    }

    /**
     * Only stores the flag; it affects the next loadAdviceList call, not a request already in
     * flight.
     */
    public void setBannerMode(boolean isEnabled) {
        this.bannerMode = isEnabled;
    }
}
