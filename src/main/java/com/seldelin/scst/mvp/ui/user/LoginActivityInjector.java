package com.seldelin.scst.mvp.ui.user;

import app.presenter.PhonePresenter;
import app.presenter.UserPresenter2;

import u4.a_2;

public final class LoginActivityInjector implements a_2<LoginActivity> {
  private final m5.a_2<UserPresenter2> loginPresenterProvider;

  private final m5.a_2<PhonePresenter> accountProvider;

  public LoginActivityInjector(
      m5.a_2<UserPresenter2> loginPresenterProvider,
      m5.a_2<PhonePresenter> accountProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.accountProvider = accountProvider;
  }

  public static a_2<LoginActivity> create(
      m5.a_2<UserPresenter2> loginPresenterProvider,
      m5.a_2<PhonePresenter> accountProvider) {
    return new LoginActivityInjector(loginPresenterProvider, accountProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginPresenter = loginPresenterProvider.get();
    instance.codePresenter = accountProvider.get();
  }
}
