/*
 * View contract that receives a list of SuggestionBean entries through showSuggestions.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.SuggestionBean;
import base.BaseView;

import java.util.List;

public interface SuggestionListView extends BaseView {
    void showSuggestions(List<SuggestionBean> suggestionBeens);
}
