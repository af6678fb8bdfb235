/*
 * Assigns the logoutPresenter field of a LogoutActivity from the UserPresenter2 provider passed to
 * the constructor or to create. Nothing is looked up until injectMembers runs.
 */
package com.seldelin.scst.mvp.ui.user;

import javax.inject.Provider;
import app.presenter.UserPresenter2;

import dagger.MembersInjector;

public final class LogoutActivityInjector implements MembersInjector<LogoutActivity> {
  private final Provider<UserPresenter2> presenterProvider;

  public LogoutActivityInjector(Provider<UserPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LogoutActivity> create(
      Provider<UserPresenter2> presenterProvider) {
    return new LogoutActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LogoutActivity instance) {
    // A null target fails fast with NullPointerException, so the provider is never called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logoutPresenter = presenterProvider.get();
  }
}
