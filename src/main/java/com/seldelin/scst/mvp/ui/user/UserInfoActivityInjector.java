package com.seldelin.scst.mvp.ui.user;

import presenter.OtherUserPresenter;
import app.presenter.UserPresenter;

import u4.a_2;

public final class UserInfoActivityInjector implements a_2<UserInfoActivity> {
  private final m5.a_2<UserPresenter> presenterProvider;

  private final m5.a_2<OtherUserPresenter> otherUserPresenterProvider;

  public UserInfoActivityInjector(
      m5.a_2<UserPresenter> presenterProvider,
      m5.a_2<OtherUserPresenter> otherUserPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.otherUserPresenterProvider = otherUserPresenterProvider;
  }

  public static a_2<UserInfoActivity> create(
      m5.a_2<UserPresenter> presenterProvider,
      m5.a_2<OtherUserPresenter> otherUserPresenterProvider) {
    return new UserInfoActivityInjector(presenterProvider, otherUserPresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.otherUserPresenter = otherUserPresenterProvider.get();
  }
}
