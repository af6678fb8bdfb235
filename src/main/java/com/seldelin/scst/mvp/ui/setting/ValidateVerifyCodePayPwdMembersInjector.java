/*
 * Supplies a ValidateVerifyCodePayPwdActivity with a PhonePresenter for its presenter field,
 * unlike the other pay-password screens here, which receive a PayPwdPresenter; the Provider is
 * fixed at construction and create wraps the constructor.
 */
package com.seldelin.scst.mvp.ui.setting;

import app.presenter.PhonePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ValidateVerifyCodePayPwdMembersInjector
    implements MembersInjector<ValidateVerifyCodePayPwdActivity> {
  private final Provider<PhonePresenter> provider;

  public ValidateVerifyCodePayPwdMembersInjector(Provider<PhonePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ValidateVerifyCodePayPwdActivity> create(
      Provider<PhonePresenter> provider) {
    return new ValidateVerifyCodePayPwdMembersInjector(provider);
  }

  @Override
  public void injectMembers(ValidateVerifyCodePayPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection; whether it returns a shared instance is up to the
    // Provider.
    instance.presenter = provider.get();
  }
}
