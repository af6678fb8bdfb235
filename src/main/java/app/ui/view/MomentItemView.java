/*
 * View contract that receives one MomentItemBean through showMomentItem.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.MomentItemBean;
import base.BaseView;

public interface MomentItemView extends BaseView {
    void showMomentItem(MomentItemBean itemBean);
}
