/*
 * View contract that receives a refreshed list of ActiveListBean items to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.ActiveListBean;
import base.BaseView;

import java.util.List;

public interface ActiveListRefreshView extends BaseView {
    void showActiveListRefresh(List<ActiveListBean> list);
}
