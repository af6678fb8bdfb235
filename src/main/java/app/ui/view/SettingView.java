/*
 * View contract with a boolean enabled setter and a reset callback.
 */
package app.ui.view;

import base.BaseView;

public interface SettingView extends BaseView {
    void setSettingState(boolean enabled);

    void resetSettings();
}
