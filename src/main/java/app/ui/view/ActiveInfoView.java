/*
 * View contract that receives an ActiveInfoBean to show and a separate request to reset state.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.ActiveInfoBean;
import base.BaseView;

public interface ActiveInfoView extends BaseView {
    void showActiveInfo(ActiveInfoBean activeInfoBean);

    void resetActiveState();
}
