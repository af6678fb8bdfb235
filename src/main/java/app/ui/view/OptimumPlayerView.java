/*
 * View contract that receives one OptimumPlayer through showOptimumPlayer.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.OptimumPlayer;
import base.BaseView;

public interface OptimumPlayerView extends BaseView {
    void showOptimumPlayer(OptimumPlayer detail);
}
