/*
 * View contract that receives a list of Message entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.Message;
import base.BaseView;

import java.util.List;

public interface MessageListView extends BaseView {
    void showMessages(List<Message> messages);
}
