/*
 * View contract that receives one OtherInfoBean through showOtherInfo.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.OtherInfoBean;
import base.BaseView;

public interface OtherInfoView extends BaseView {
    void showOtherInfo(OtherInfoBean otherInfoBean);
}
