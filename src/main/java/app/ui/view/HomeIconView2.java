/*
 * View contract that receives a list of HomeIcon entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.HomeIcon;
import base.BaseView;

import java.util.List;

public interface HomeIconView2 extends BaseView {
    void showHomeIcons(List<HomeIcon> list);
}
