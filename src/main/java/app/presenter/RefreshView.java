package app.presenter;

import base.BaseView;

/**
 * Told by OrderPresenter to reload once a removal went through.
 */
public interface RefreshView extends BaseView {
    void refresh();
}
