/*
 * Loads a page of wallet balance entries, fills in their display text, and shows them on a
 * WalletBalanceView. loadWalletBalance encodes page, pageSize, type and id as JSON under request
 * code 184 and sends it through ApiService.fetchWalletBalances. ResponseMapper extracts the list
 * and applyAmountFormat fills each entry's display fields. RxTransformers then applies its
 * schedulers. onWalletLoaded or onWalletError finally reaches the view.
 */
package app.presenter;

import app.ui.view.WalletBalanceView;

import app.util.DateUtils;
import app.util.ListUtils;

import base.BasePresenter;

import com.seldelin.scst.mvp.bean.WalletBalanceInfoBean;

import io.reactivex.disposables.Disposable;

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

public class WalletBalancePresenter extends BasePresenter<WalletBalanceView, Void> {
    private final ApiService walletRepository;

    @Inject
    public WalletBalancePresenter(ApiService walletRepository) {
        this.walletRepository = walletRepository;
    }

    /**
     * Changes the beans in place and returns the same list. A list that ListUtils.isNotEmpty
     * rejects is returned unchanged.
     */
    private List<WalletBalanceInfoBean> applyAmountFormat(List<WalletBalanceInfoBean> list) {
        if (ListUtils.isNotEmpty(list)){
            // Amounts are held in hundredths and shown with a plus sign and two decimals. For
            // example, an amount of 1234 becomes +12.34, and dividing by 100.0 keeps the fraction
            // instead of truncating.
            for (WalletBalanceInfoBean balance : list) {
                //处理余额变动展示的内容
                balance.setAmountStr(String.format(Locale.getDefault(),"+%.2f",balance.getAmount()/100.0));
                // The start text is the entry's createTime formatted by DateUtils.formatDate.
                balance.setStartTemp(DateUtils.formatDate(balance.getCreateTime()));
                // Type 1 entries read 长期有效 and show no expiry date. Any other type shows 有效期至
                // followed by the formatted expireTime.
                if(balance.getType()==1){
                    balance.setEndTemp("长期有效");
                }else{
                    balance.setEndTemp("有效期至"+ DateUtils.formatDate(balance.getExpireTime()));
                }
            }
        }
        return list;
    }

    /**
     * The subscriber's success consumer, which shows the formatted list only while a view is
     * attached.
     */
    private void onWalletLoaded(List<WalletBalanceInfoBean> walletBalances) throws Exception {
        if (getView() != null) {
            getView().showWalletBalances(walletBalances);
        }
    }

    /**
     * On failure the view receives null instead of a list, so showWalletBalances must accept null.
     */
    private void onWalletError(Throwable e) throws Exception {
        if (getView() != null) {
            getView().showWalletBalances(null);
        }
    }

    public void loadWalletBalance(int id,int type,int page, int pageSize) {
        final Map<String,Object> params=new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("type", type);
        params.put("id", id);
        String json=RequestBuilder.buildRequest(184,params);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The formatting map runs before compose and subscribe, so the view always receives
        // entries with their display fields already set.
        Disposable disposable = walletRepository.fetchWalletBalances(body)
                .map(new ResponseMapper<List<WalletBalanceInfoBean>>())
                .map(this::applyAmountFormat)
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onWalletLoaded, this::onWalletError);
        // The subscription is added to the inherited disposables with the presenter's other
        // requests.
        disposables.add(disposable);
    }
}
