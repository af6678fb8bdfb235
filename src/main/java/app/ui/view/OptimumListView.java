/*
 * View contract that receives a list of Optimum entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.Optimum;
import base.BaseView;

import java.util.List;

public interface OptimumListView extends BaseView {
    void showOptimums(List<Optimum> list);
}
