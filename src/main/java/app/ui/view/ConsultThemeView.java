/*
 * View contract that receives one ConsultTheme through showConsultTheme.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.ConsultTheme;
import base.BaseView;

public interface ConsultThemeView extends BaseView {
    void showConsultTheme(ConsultTheme theme);
}
