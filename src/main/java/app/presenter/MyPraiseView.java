/*
 * View contract that receives the MyPraiseBean loaded by MyPraisePresenter.
 */
package app.presenter;

import base.BaseView;

import com.seldelin.scst.mvp.bean.MyPraiseBean;

public interface MyPraiseView extends BaseView {

    void showMyPraise(MyPraiseBean info);
}
