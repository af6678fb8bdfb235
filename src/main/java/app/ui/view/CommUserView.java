/*
 * View contract that receives a list of CommUser entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.CommUser;
import base.BaseView;

import java.util.List;

public interface CommUserView extends BaseView {
    void showCommUsers(List<CommUser> commUsers);
}
