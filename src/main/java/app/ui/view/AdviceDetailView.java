/*
 * View contract that receives one AdviceItemInfo to display as detail.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.AdviceItemInfo;
import base.BaseView;

public interface AdviceDetailView extends BaseView {
    void showAdviceDetail(AdviceItemInfo adviceItemInfo);
}
