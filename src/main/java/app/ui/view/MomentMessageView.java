/*
 * View contract that receives a list of MomentMessageBean entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.MomentMessageBean;
import base.BaseView;

import java.util.List;

public interface MomentMessageView extends BaseView {
    void showMomentMessages(List<MomentMessageBean> topic);
}
