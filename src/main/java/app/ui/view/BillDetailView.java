/*
 * View contract that receives a single Bill to display as detail.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.Bill;
import base.BaseView;

public interface BillDetailView extends BaseView {
    void showBillDetail(Bill bill);
}
