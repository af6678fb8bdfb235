/*
 * Fills MyPraiseActivity's three presenter fields from Dagger providers when injectMembers runs:
 * praisePresenter comes from the MyPraisePresenter provider, likePresenter from the
 * PicDetailPresenter provider and deletePresenter from the AdviceItemPresenter provider. The
 * constructor and the static create factory only store the providers, so nothing is fetched until
 * an activity is injected.
 */
package com.seldelin.scst.mvp.ui.user;

import app.presenter.AdviceItemPresenter;
import app.presenter.MyPraisePresenter;
import app.presenter.PicDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPraiseActivity_MembersInjector implements MembersInjector<MyPraiseActivity> {
  private final Provider<MyPraisePresenter> praiseProvider;

  private final Provider<PicDetailPresenter> viewProvider;

  private final Provider<AdviceItemPresenter> dataProvider;

  public MyPraiseActivity_MembersInjector(Provider<MyPraisePresenter> praiseProvider, Provider<PicDetailPresenter> viewProvider, Provider<AdviceItemPresenter> dataProvider) {
    this.praiseProvider = praiseProvider;
    this.viewProvider = viewProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<MyPraiseActivity> create(Provider<MyPraisePresenter> praiseProvider, Provider<PicDetailPresenter> viewProvider, Provider<AdviceItemPresenter> dataProvider) {
    return new MyPraiseActivity_MembersInjector(praiseProvider, viewProvider, dataProvider);
  }

  @Override
  public void injectMembers(MyPraiseActivity instance) {
    // A null activity fails at once with a NullPointerException, before any provider is asked for
    // an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() asks its provider for an instance, and the provider's Dagger scope decides
    // whether it is new or shared.
    instance.praisePresenter = praiseProvider.get();
    instance.likePresenter = viewProvider.get();
    instance.deletePresenter = dataProvider.get();
  }
}
