/*
 * View contract that receives a User, a String message, and a request to clear user info.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.User;
import base.BaseView;

public interface UserInfoView extends BaseView {
    void showUserDetail(User user);

    void showUserMessage(String error);

    void clearUserInfo();
}
