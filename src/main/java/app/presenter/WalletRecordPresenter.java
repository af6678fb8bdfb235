/*
 * loadRecords posts a command-185 page request and maps the reply to WalletRecordReturnBean items.
 * toRecords converts them to rows inside the same chain. The rows reach the view through
 * onRecordsLoaded, or an error at any step reaches it through onRecordsError.
 */
package app.presenter;

import app.ui.view.WalletRecordView;

import app.util.DateUtils;

import base.BasePresenter;

import com.seldelin.scst.mvp.bean.WalletRecordBean;
import com.seldelin.scst.mvp.bean.WalletRecordReturnBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import network.ApiService;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import response.ResponseMapper;
import rx.RxTransformers;

/**
 * Pages through the wallet transactions and turns each into the row the record list shows:
 * description, time, signed amount (transType 1 is money in). A failed load sends null.
 */
public class WalletRecordPresenter extends BasePresenter<WalletRecordView, Void> {
    private final ApiService apiService;

    @Inject
    public WalletRecordPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadRecords(int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        // Command 185 carries the page and pageSize as given.
        String json = RequestBuilder.buildRequest(185, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Because the conversion runs inside the chain, an exception thrown in toRecords also ends
        // in onRecordsError.
        Disposable disposable = apiService.fetchWalletRecords(body)
                .map(new ResponseMapper<List<WalletRecordReturnBean>>())
                .map(this::toRecords)
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onRecordsLoaded, this::onRecordsError);
        disposables.add(disposable);
    }

    /**
     * Builds one row per item in the same order; an empty list gives an empty list.
     */
    private List<WalletRecordBean> toRecords(List<WalletRecordReturnBean> list) {
        List<WalletRecordBean> records = new ArrayList<>();
        for (WalletRecordReturnBean item : list) {
            WalletRecordBean record = new WalletRecordBean();
            // Only transType 1 counts as money in, and any other value, such as 0 or 2, is shown
            // as money out.
            boolean recharge = item.getTransType() == 1;
            record.setTitle(item.getTransDesc());
            record.setTemp(DateUtils.formatDate(item.getCreateTime()));
            // The sign comes from transType and the amount is printed with two decimals. Amount
            // 12.5 with transType 1 gives "+12.50", and amount 3 with transType 2 gives "-3.00".
            // The default locale picks the decimal mark, so some locales give "+12,50".
            record.setAmount(String.format(Locale.getDefault(), recharge ? "+%.2f" : "-%.2f", item.getAmount()));
            record.setRecharge(recharge);
            records.add(record);
        }
        return records;
    }

    private void onRecordsLoaded(List<WalletRecordBean> records) {
        if (getView() != null) {
            getView().showWalletRecords(records);
        }
    }

    private void onRecordsError(Throwable e) {
        if (getView() != null) {
            // Null tells the view that the load failed, as distinct from an empty page.
            getView().showWalletRecords(null);
        }
    }
}
