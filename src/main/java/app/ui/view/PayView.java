/*
 * View contract for payment that receives an Order, a PayOrder, a success signal, or an error
 * message string.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.pay.Order;
import com.seldelin.scst.mvp.bean.pay.PayOrder;
import base.BaseView;

public interface PayView extends BaseView {
    void showOrder(Order order);

    void showPayOrder(PayOrder payOrder);

    void showPaySuccess();

    void showPayError(String msg);
}
