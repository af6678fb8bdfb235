package com.seldelin.scst.mvp.ui.user;

import app.presenter.UserPresenter2;

import u4.a_2;

public final class LogoutActivityInjector implements a_2<LogoutActivity> {
  private final m5.a_2<UserPresenter2> presenterProvider;

  public LogoutActivityInjector(m5.a_2<UserPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<LogoutActivity> create(
      m5.a_2<UserPresenter2> presenterProvider) {
    return new LogoutActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LogoutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logoutPresenter = presenterProvider.get();
  }
}
