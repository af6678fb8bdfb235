/*
 * View contract that receives the ActiveSignPersonBean list to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.ActiveSignPersonBean;
import base.BaseView;

import java.util.List;

public interface ActiveSignPersonView extends BaseView {
    void showSignPersons(List<ActiveSignPersonBean> list);
}
