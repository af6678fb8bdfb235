/*
 * View contract that receives a list of WalletRecordBean entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.WalletRecordBean;
import base.BaseView;

import java.util.List;

public interface WalletRecordView extends BaseView {
    void showWalletRecords(List<WalletRecordBean> walletRecordBeen);
}
