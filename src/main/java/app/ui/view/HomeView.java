/*
 * View contract that receives one HomeData object through showHomeData.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.HomeData;
import base.BaseView;

public interface HomeView extends BaseView {
    void showHomeData(HomeData homeData);
}
