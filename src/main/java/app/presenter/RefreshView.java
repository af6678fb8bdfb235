package app.presenter;

import base.BaseView;

/**
 * Told by OrderPresenter to reload once a removal answers.
 */
public interface RefreshView extends BaseView {
    void refresh();
}
