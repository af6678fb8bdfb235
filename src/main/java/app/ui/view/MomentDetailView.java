/*
 * View contract for a MomentItemBean detail, with status and load callbacks.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.MomentItemBean;
import base.BaseView;

public interface MomentDetailView extends BaseView {
    void showMomentDetail(MomentItemBean bean);
    /**
     * The default is a no-op, so overriding it is optional.
     */
    default void showMomentEmpty() {
    }
    void showMomentStatus(int positon);
    void finishMomentLoad();
}
