/*
 * View contract with a single boolean setter for an enabled state.
 */
package app.ui.view;

import base.BaseView;

public interface SwitchView extends BaseView {
    void setSwitchState(boolean enabled);
}
