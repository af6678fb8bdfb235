/*
 * View contract that takes a ModelListBean either to show it or to append it.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.ModelListBean;
import base.BaseView;

public interface ModelListView extends BaseView {
    void showModelList(ModelListBean bean);
    void appendModelList(ModelListBean bean);
}
