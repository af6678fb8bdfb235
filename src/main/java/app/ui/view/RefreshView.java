/*
 * View contract with one no-argument callback to hide a refreshing indicator.
 */
package app.ui.view;

import base.BaseView;

public interface RefreshView extends BaseView {
    void hideRefreshing();
}
