/*
 * View contract for the home screen: one callback receiving the loaded ShowHomeBean.
 */
package app.presenter;

import com.seldelin.scst.mvp.bean.ShowHomeBean;
import base.BaseView;

public interface ShowHomeView extends BaseView {

    void showHome(ShowHomeBean data);
}
