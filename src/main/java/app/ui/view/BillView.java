/*
 * View contract that receives a single Bill through showBill.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.Bill;
import base.BaseView;

public interface BillView extends BaseView {
    void showBill(Bill bill);
}
