/*
 * View contract that receives one ConsultState through showConsultState.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.ConsultState;
import base.BaseView;

public interface ConsultStateView extends BaseView {
    void showConsultState(ConsultState consultState);
}
