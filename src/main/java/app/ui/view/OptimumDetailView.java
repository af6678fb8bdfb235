/*
 * View contract that receives an OptimumDetail and a separate finish callback.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.OptimumDetail;
import base.BaseView;

public interface OptimumDetailView extends BaseView {
    void showOptimumDetail(OptimumDetail detail);

    void finishOptimumDetail();
}
