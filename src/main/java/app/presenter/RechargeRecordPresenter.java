/*
 * loadRechargeRecords builds a command-210 request from page and pageSize and posts it through
 * ApiService as a JSON body. ResponseMapper maps the reply to a list of RechargeRecordBean, and
 * the two private handlers pass the outcome to the view.
 */
package app.presenter;

import app.ui.view.RechargeRecordView;

import base.BasePresenter;

import com.seldelin.scst.mvp.bean.RechargeRecordBean;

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

/**
 * Pages through the user's recharge orders. A failed load sends null to the view.
 */
public class RechargeRecordPresenter extends BasePresenter<RechargeRecordView, Void> {
    private final ApiService apiService;

    @Inject
    public RechargeRecordPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadRechargeRecords(int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        // RequestBuilder puts the page parameters under command number 210; page and pageSize go
        // in as given.
        String json = RequestBuilder.buildRequest(210, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The subscription is kept in disposables so that it can be ended along with the
        // presenter; the answer or error comes back through the two method references.
        Disposable disposable = apiService.fetchRechargeRecords(body)
                .map(new ResponseMapper<List<RechargeRecordBean>>())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onRecordsLoaded, this::onRecordsError);
        disposables.add(disposable);
    }

    private void onRecordsLoaded(List<RechargeRecordBean> records) {
        // Skipped when the view has already detached.
        if (getView() != null) {
            getView().showRechargeRecords(records);
        }
    }

    private void onRecordsError(Throwable e) {
        if (getView() != null) {
            // Null tells the view that the load failed, unlike an empty list, which is a page with
            // no records.
            getView().showRechargeRecords(null);
        }
    }
}
