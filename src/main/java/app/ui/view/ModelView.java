/*
 * View contract that receives one ModelItemBean, plus a detail result typed only as Object.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.ModelItemBean;
import base.BaseView;

public interface ModelView extends BaseView {
    void showModelItem(ModelItemBean bean);
    void showModelDetail(Object result);
}
