/*
 * View contract that receives a list of StaffCaseBean entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.StaffCaseBean;
import base.BaseView;

import java.util.List;

public interface StaffCaseView extends BaseView {
    void showStaffCases(List<StaffCaseBean> cases);
}
