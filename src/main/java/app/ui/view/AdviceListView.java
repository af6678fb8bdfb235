/*
 * View contract that receives a list of AdviceItem entries to display.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.AdviceItem;
import base.BaseView;

import java.util.List;

public interface AdviceListView extends BaseView {
    void showAdviceList(List<AdviceItem> list);
}
