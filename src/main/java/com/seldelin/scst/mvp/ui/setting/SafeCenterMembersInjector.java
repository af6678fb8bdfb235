/*
 * Injects two presenters into a SafeCenterActivity, each from its own Provider: a PayPwdPresenter
 * into presenter and a UserPresenter2 into logoutPresenter. Both providers are fixed at
 * construction, and create passes them through in the same order as the constructor.
 */
package com.seldelin.scst.mvp.ui.setting;

import app.presenter.PayPwdPresenter;
import app.presenter.UserPresenter2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SafeCenterMembersInjector implements MembersInjector<SafeCenterActivity> {
  private final Provider<PayPwdPresenter> provider;

  private final Provider<UserPresenter2> secondProvider;

  public SafeCenterMembersInjector(Provider<PayPwdPresenter> provider,
      Provider<UserPresenter2> secondProvider) {
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  public static MembersInjector<SafeCenterActivity> create(Provider<PayPwdPresenter> provider,
      Provider<UserPresenter2> secondProvider) {
    return new SafeCenterMembersInjector(provider, secondProvider);
  }

  @Override
  public void injectMembers(SafeCenterActivity instance) {
    // The null check comes before both writes, so a null target never leaves one field set and the
    // other not.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
    instance.logoutPresenter = secondProvider.get();
  }
}
