/*
 * View contract that receives a list of WalletBalanceInfoBean entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.WalletBalanceInfoBean;
import base.BaseView;

import java.util.List;

public interface WalletBalanceView extends BaseView {
    void showWalletBalances(List<WalletBalanceInfoBean> walletBalanceInfoBeen);
}
