/*
 * View contract that receives a SuggestionBean list through showSuggestionResults.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.SuggestionBean;
import base.BaseView;

import java.util.List;

public interface SuggestionResultView extends BaseView {
    void showSuggestionResults(List<SuggestionBean> suggestionBeens);
}
