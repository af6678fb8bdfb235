/*
 * View contract for conditions: show and hide a loading indicator, open a picker, display one
 * Condition, and clear or reset them.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.Condition;
import base.BaseView;

public interface ConditionView extends BaseView {
    void showConditionLoading();

    void hideConditionLoading();

    void showConditionPicker();

    void showCondition(Condition condition);

    void clearConditions();

    void resetConditions();
}
