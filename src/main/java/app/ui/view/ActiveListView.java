/*
 * View contract that receives a list of ActiveListBean items to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.ActiveListBean;
import base.BaseView;

import java.util.List;

public interface ActiveListView extends BaseView {
    void showActiveList(List<ActiveListBean> list);
}
