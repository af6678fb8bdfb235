/*
 * View contract that receives the active-rank list loaded by ActiveRankPresenter.
 */
package app.presenter;

import base.BaseView;

import com.seldelin.scst.mvp.bean.ActiveRankBean;

import java.util.List;

public interface ActiveRankView extends BaseView {

    void showActiveRank(List<ActiveRankBean> list);
}
