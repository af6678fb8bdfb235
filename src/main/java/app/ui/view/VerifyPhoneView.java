/*
 * View contract that receives one VerifyPhone and a finish callback.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.VerifyPhone;
import base.BaseView;

public interface VerifyPhoneView extends BaseView {
    void showVerifyPhone(VerifyPhone vp);
    void finishVerify();
}
