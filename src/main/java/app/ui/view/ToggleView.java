/*
 * View contract with a boolean enabled setter and a reset callback.
 */
package app.ui.view;

import base.BaseView;

public interface ToggleView extends BaseView {
    void setToggleState(boolean enabled);

    void resetToggle();
}
