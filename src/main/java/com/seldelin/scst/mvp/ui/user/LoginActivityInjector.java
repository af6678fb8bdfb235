/*
 * Sets both presenter fields of a LoginActivity from two providers kept since construction.
 * injectMembers must run before the activity uses either field, and each call asks both providers
 * for a value.
 */
package com.seldelin.scst.mvp.ui.user;

import javax.inject.Provider;
import app.presenter.PhonePresenter;
import app.presenter.UserPresenter2;

import dagger.MembersInjector;

public final class LoginActivityInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserPresenter2> loginPresenterProvider;

  private final Provider<PhonePresenter> accountProvider;

  public LoginActivityInjector(
      Provider<UserPresenter2> loginPresenterProvider,
      Provider<PhonePresenter> accountProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<UserPresenter2> loginPresenterProvider,
      Provider<PhonePresenter> accountProvider) {
    return new LoginActivityInjector(loginPresenterProvider, accountProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginPresenter = loginPresenterProvider.get();
    // The PhonePresenter provider, stored as accountProvider, feeds the field named codePresenter.
    instance.codePresenter = accountProvider.get();
  }
}
