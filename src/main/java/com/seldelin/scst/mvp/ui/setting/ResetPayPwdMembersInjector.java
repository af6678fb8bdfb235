/*
 * Fills the presenter field of a ResetPayPwdActivity with a PayPwdPresenter from the held
 * Provider, serving as the Dagger MembersInjector for that activity; create only wraps the
 * constructor.
 */
package com.seldelin.scst.mvp.ui.setting;

import app.presenter.PayPwdPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ResetPayPwdMembersInjector implements MembersInjector<ResetPayPwdActivity> {
  private final Provider<PayPwdPresenter> provider;

  public ResetPayPwdMembersInjector(Provider<PayPwdPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ResetPayPwdActivity> create(Provider<PayPwdPresenter> provider) {
    return new ResetPayPwdMembersInjector(provider);
  }

  @Override
  public void injectMembers(ResetPayPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether instances are shared depends on the
    // provider's own scoping.
    instance.presenter = provider.get();
  }
}
