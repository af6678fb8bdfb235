/*
 * View contract that receives a list of RechargeRecordBean entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.RechargeRecordBean;
import base.BaseView;

import java.util.List;

public interface RechargeRecordView extends BaseView {
    void showRechargeRecords(List<RechargeRecordBean> rechargeRecordBeans);
}
