/*
 * View contract, extending BaseView, that receives one AboutDesc to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.AboutDesc;
import base.BaseView;

public interface AboutView extends BaseView {
    void showAboutInfo(AboutDesc aboutDesc);
}
