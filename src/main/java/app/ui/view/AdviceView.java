/*
 * View contract that receives a list of AdviceItem entries through showAdvices.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.AdviceItem;
import base.BaseView;

import java.util.List;

public interface AdviceView extends BaseView {
    void showAdvices(List<AdviceItem> list);
}
