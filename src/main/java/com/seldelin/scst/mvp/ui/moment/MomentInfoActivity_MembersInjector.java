/*
 * Fills the three presenter fields of a MomentInfoActivity from Dagger providers. The component
 * builds this injector through create and calls injectMembers once the activity exists. Each field
 * receives whatever its provider returns at that moment, assigned in the order momentPresenter,
 * praisePresenter, commentPresenter.
 */
package com.seldelin.scst.mvp.ui.moment;

import app.presenter.AttendanceCountPresenter;
import app.presenter.EventRatingPresenter;
import app.presenter.MomentPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MomentInfoActivity_MembersInjector implements MembersInjector<MomentInfoActivity> {
  private final Provider<MomentPresenter> presenterProvider;
  private final Provider<AttendanceCountPresenter> repositoryProvider;
  private final Provider<EventRatingPresenter> apiProvider;

  public MomentInfoActivity_MembersInjector(Provider<MomentPresenter> presenterProvider,
      Provider<AttendanceCountPresenter> repositoryProvider, Provider<EventRatingPresenter> apiProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Static factory equal to the constructor, so callers can get the injector without naming the
   * concrete class.
   */
  public static MembersInjector<MomentInfoActivity> create(Provider<MomentPresenter> presenterProvider, Provider<AttendanceCountPresenter> repositoryProvider, Provider<EventRatingPresenter> apiProvider) {
      return new MomentInfoActivity_MembersInjector(presenterProvider, repositoryProvider, apiProvider);
  }

  @Override
  public void injectMembers(MomentInfoActivity instance) {
    // A null target fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.momentPresenter = presenterProvider.get();
    instance.praisePresenter = repositoryProvider.get();
    instance.commentPresenter = apiProvider.get();
  }
}
