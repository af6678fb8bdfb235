/*
 * Builds a wallet list for a WalletListView from one request. loadWallet posts an empty params map
 * with request code 183, unwraps the reply with ResponseMapper and converts it with toWalletInfos
 * before RxTransformers is applied. The list begins with one common entry for the overall balance,
 * followed by one entry per special item. Server amounts are in hundredths and are shown with two
 * decimals.
 */
package app.presenter;

import response.ResponseMapper;
import rx.RxTransformers;

import com.seldelin.scst.mvp.bean.WalletInfoBean;
import com.seldelin.scst.mvp.bean.WalletReturnBean;

import io.reactivex.disposables.Disposable;

import app.ui.view.WalletListView;
import app.util.DateUtils;
import app.util.ListUtils;
import app.util.StringUtils;

import base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import network.ApiService;
import network.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WalletPresenter extends BasePresenter<WalletListView, Void> {
    private final ApiService api;

    @Inject
    public WalletPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * Amounts are divided by 100 and printed with two decimals in the default locale, so 12345
     * shows as "123.45", or with a comma in locales that use one. showBuss is on exactly when a
     * buss merchant link is present. When the expiry falls within 30 days, the validity text names
     * the expiring amount and date; otherwise it states only the end date.
     */
    private WalletInfoBean toWalletItem(WalletReturnBean.WalletItemReturnBean item) {
        WalletInfoBean ret = new WalletInfoBean();
        ret.setId(item.getItemId());
        ret.setType(2);
        ret.setTitle(item.getName() + "（专项福利）");
        ret.setAmount(
                String.format(
                        Locale.getDefault(), "%.2f", item.getItemAmount() / 100D));
        ret.setOnLineUrl(item.getOnlineMerchant());
        ret.setBgImg(item.getImg());
        ret.setBussUrl(item.getBussMerchant());
        ret.setShowBuss(StringUtils.isNotEmpty(ret.getBussUrl()));
        ret.setShowAttention(isExpiringSoon(item.getItemMsgExpireTime()));
        String tempDisplay = DateUtils.formatDate(item.getItemMsgExpireTime());
        if (ret.isShowAttention()) {
            ret.setValidTemp(
                    String.format(
                            Locale.getDefault(),
                            "%.2f福利将于%s到期",
                            item.getItemMsgAmount() / 100D,
                            tempDisplay));
        } else {
            ret.setValidTemp("有效期至" + tempDisplay);
        }
        return ret;
    }

    /**
     * Type 1 and common=true mark the overall-balance entry; entries from toWalletItem use type 2.
     */
    private WalletInfoBean createCommonItem(double amount) {
        WalletInfoBean item = new WalletInfoBean();
        item.setTitle("通用福利");
        item.setAmount(String.format(Locale.getDefault(), "%.2f", amount / 100D));
        item.setValidTemp("长期有效");
        item.setCommon(true);
        item.setType(1);
        return item;
    }

    /**
     * The common entry is added even when the balance is zero. When ListUtils reports the item
     * list as empty, the result has a single element.
     */
    private List<WalletInfoBean> toWalletInfos(WalletReturnBean walletReturn) {
        List<WalletInfoBean> ret = new ArrayList<>();
        WalletInfoBean commonItem = createCommonItem(walletReturn.getAmount());
        ret.add(commonItem);
        if (ListUtils.isNotEmpty(walletReturn.getList())) {
            for (WalletReturnBean.WalletItemReturnBean item : walletReturn.getList()) {
                ret.add(toWalletItem(item));
            }
        }
        return ret;
    }

    /**
     * expireDate is compared as epoch seconds: currentTimeMillis is cut to seconds before 30 days'
     * worth of seconds (2,592,000) is added. Dates already past also count as expiring.
     */
    private boolean isExpiringSoon(long expireDate) {
        return expireDate < System.currentTimeMillis() / 1000 + 30 * 24 * 3600; // 30 days
    }

    private void onWalletLoaded(List<WalletInfoBean> items) throws Exception {
        if (getView() != null) {
            getView().showWalletList(items);
        }
    }

    private void onWalletError(Throwable e) throws Exception {
        if (getView() != null) {
            // A failure shows as a null list, and the error detail is not passed on.
            getView().showWalletList(null);
        }
    }

    /**
     * Each call starts a new request; requests still running are not cancelled, and their
     * Disposables stay in disposables.
     */
    public void loadWallet() {
        String json = RequestBuilder.buildRequest(183, new HashMap<>());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Disposable disposable =
                api.fetchWalletReturn(body)
                        .map(new ResponseMapper<>())
                        .map(data -> toWalletInfos(data))
                        .compose(RxTransformers.transformer())
                        .subscribe(
                                items -> onWalletLoaded(items),
                                throwable -> onWalletError(throwable));

        disposables.add(disposable);
    }
}
