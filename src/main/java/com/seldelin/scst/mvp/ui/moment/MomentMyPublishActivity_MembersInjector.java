/*
 * Supplies MomentMyPublishActivity with two presenters from Dagger providers. publishPresenter
 * comes from the MomentPresenter2 provider and actionPresenter from the AttendanceCountPresenter
 * provider, assigned in that order inside injectMembers.
 */
package com.seldelin.scst.mvp.ui.moment;

import app.presenter.AttendanceCountPresenter;
import app.presenter.MomentPresenter2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MomentMyPublishActivity_MembersInjector implements MembersInjector<MomentMyPublishActivity> {
  private final Provider<MomentPresenter2> presenterProvider;
  private final Provider<AttendanceCountPresenter> repositoryProvider;

  public MomentMyPublishActivity_MembersInjector(Provider<MomentPresenter2> presenterProvider,
      Provider<AttendanceCountPresenter> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MomentMyPublishActivity> create(Provider<MomentPresenter2> presenterProvider, Provider<AttendanceCountPresenter> repositoryProvider) {
      return new MomentMyPublishActivity_MembersInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MomentMyPublishActivity instance) {
    // Throws for a null activity before either provider is called, so no presenter is obtained on
    // failure.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again; whether the same instance comes back depends on how
    // the component scopes them.
    instance.publishPresenter = presenterProvider.get();
    instance.actionPresenter = repositoryProvider.get();
  }
}
