/*
 * View contract that receives a list of WalletInfoBean entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.WalletInfoBean;
import base.BaseView;

import java.util.List;

public interface WalletListView extends BaseView {
    void showWalletList(List<WalletInfoBean> walletInfoBeanList);
}
