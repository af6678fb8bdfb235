/*
 * View contract that receives a list of MessageType entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.MessageType;
import base.BaseView;

import java.util.List;

public interface MessageTypeView extends BaseView {
    void showMessageTypes(List<MessageType> data);
}
