/*
 * Sets the presenter field of a SetPayPwdActivity from a Provider of PayPwdPresenter when Dagger
 * injects the activity; the static create builds the same injector as the constructor.
 */
package com.seldelin.scst.mvp.ui.setting;

import app.presenter.PayPwdPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SetPayPwdMembersInjector implements MembersInjector<SetPayPwdActivity> {
  private final Provider<PayPwdPresenter> provider;

  public SetPayPwdMembersInjector(Provider<PayPwdPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SetPayPwdActivity> create(Provider<PayPwdPresenter> provider) {
    return new SetPayPwdMembersInjector(provider);
  }

  @Override
  public void injectMembers(SetPayPwdActivity instance) {
    // Null targets fail fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
