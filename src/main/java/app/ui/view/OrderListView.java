/*
 * View contract that receives a list of OrderList entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.OrderList;
import base.BaseView;

import java.util.List;

public interface OrderListView extends BaseView {
    void showOrderList(List<OrderList> orderLists);
}
