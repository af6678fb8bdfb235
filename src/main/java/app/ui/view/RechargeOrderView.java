/*
 * View contract that receives one RechargeOrder through showRechargeOrder.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.pay.RechargeOrder;
import base.BaseView;

public interface RechargeOrderView extends BaseView {
    void showRechargeOrder(RechargeOrder order);
}
