/*
 * View contract with a boolean loading-flag setter and a dialog-dismiss callback.
 */
package app.ui.view;

import base.BaseView;

public interface LoadingView2 extends BaseView {
    void setLoadingState(boolean loading);

    void dismissDialog();
}
