/*
 * View contract that receives numbered pages of MomentItemBean entries and a paging-finished
 * callback.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.MomentItemBean;
import base.BaseView;

import java.util.List;

public interface MomentPagingView extends BaseView {
    void showMomentPaging(int page, List<MomentItemBean> list);

    void finishMomentPaging();
}
