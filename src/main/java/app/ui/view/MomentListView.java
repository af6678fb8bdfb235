/*
 * View contract that receives a page number with that page's MomentItemBean list.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.MomentItemBean;
import base.BaseView;

import java.util.List;

public interface MomentListView extends BaseView {
    void showMomentPage(int page, List<MomentItemBean> list);
}
