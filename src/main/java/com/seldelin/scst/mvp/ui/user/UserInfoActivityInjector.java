/*
 * Supplies the two presenter fields of UserInfoActivity: presenter from the UserPresenter provider
 * and otherUserPresenter from the OtherInfoPresenter provider. Each injectMembers call asks both
 * providers again, so whether the activity receives shared or new presenters depends on what the
 * providers return.
 */
package com.seldelin.scst.mvp.ui.user;

import javax.inject.Provider;
import app.presenter.OtherInfoPresenter;
import app.presenter.UserPresenter;

import dagger.MembersInjector;

public final class UserInfoActivityInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserPresenter> presenterProvider;

  private final Provider<OtherInfoPresenter> otherUserPresenterProvider;

  public UserInfoActivityInjector(
      Provider<UserPresenter> presenterProvider,
      Provider<OtherInfoPresenter> otherUserPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.otherUserPresenterProvider = otherUserPresenterProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<UserPresenter> presenterProvider,
      Provider<OtherInfoPresenter> otherUserPresenterProvider) {
    return new UserInfoActivityInjector(presenterProvider, otherUserPresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // A null target is refused before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.otherUserPresenter = otherUserPresenterProvider.get();
  }
}
