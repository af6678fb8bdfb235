/*
 * Sets searchPresenter and pagePresenter on a MomentSearchActivity from two Dagger providers.
 * create builds the injector, and injectMembers performs both assignments on each call.
 */
package com.seldelin.scst.mvp.ui.moment;

import app.presenter.AttendanceCountPresenter;
import app.presenter.MomentListPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MomentSearchActivity_MembersInjector implements MembersInjector<MomentSearchActivity> {
  private final Provider<MomentListPresenter> presenterProvider;
  private final Provider<AttendanceCountPresenter> repositoryProvider;

  public MomentSearchActivity_MembersInjector(Provider<MomentListPresenter> presenterProvider,
      Provider<AttendanceCountPresenter> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MomentSearchActivity> create(Provider<MomentListPresenter> presenterProvider, Provider<AttendanceCountPresenter> repositoryProvider) {
      return new MomentSearchActivity_MembersInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MomentSearchActivity instance) {
    // A null activity throws before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchPresenter = presenterProvider.get();
    // The AttendanceCountPresenter provider feeds pagePresenter, which initData passes to the
    // adapter as praise listener, so injection has to have happened by then.
    instance.pagePresenter = repositoryProvider.get();
  }
}
