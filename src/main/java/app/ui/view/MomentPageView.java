/*
 * View contract that receives a page number together with its MomentItemBean list.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.MomentItemBean;
import base.BaseView;

import java.util.List;

public interface MomentPageView extends BaseView {
    void showPagedMoments(int page, List<MomentItemBean> list);
}
