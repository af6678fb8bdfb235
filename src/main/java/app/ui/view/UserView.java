/*
 * View contract that receives a nickname string or a User, plus empty and load-finished callbacks.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.User;
import base.BaseView;

public interface UserView extends BaseView {
    void showNickname(String user);

    void showUserInfo(User user);

    void showUserEmpty();

    void finishUserLoad();
}
