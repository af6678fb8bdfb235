/*
 * View contract that receives a list of ServiceJumpBean entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.ServiceJumpBean;
import base.BaseView;

import java.util.List;

public interface ServiceJumpView extends BaseView {
    void showServiceJumps(List<ServiceJumpBean> serviceJumpBeans);
}
