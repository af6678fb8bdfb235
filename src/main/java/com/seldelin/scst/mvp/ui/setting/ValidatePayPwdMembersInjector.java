/*
 * Injects a ValidatePayPwdActivity with a PayPwdPresenter into presenter and a
 * PlaceholderPresenter into eventHelper, each drawn from a Provider held since construction.
 * create takes the two providers in the same order as the constructor.
 */
package com.seldelin.scst.mvp.ui.setting;

import app.presenter.PayPwdPresenter;
import app.presenter.PlaceholderPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ValidatePayPwdMembersInjector implements MembersInjector<ValidatePayPwdActivity> {
  private final Provider<PayPwdPresenter> provider;

  /**
   * Supplies the eventHelper field, whose declared type here is PlaceholderPresenter.
   */
  private final Provider<PlaceholderPresenter> secondProvider;

  public ValidatePayPwdMembersInjector(Provider<PayPwdPresenter> provider,
      Provider<PlaceholderPresenter> secondProvider) {
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  public static MembersInjector<ValidatePayPwdActivity> create(
      Provider<PayPwdPresenter> provider, Provider<PlaceholderPresenter> secondProvider) {
    return new ValidatePayPwdMembersInjector(provider, secondProvider);
  }

  @Override
  public void injectMembers(ValidatePayPwdActivity instance) {
    // Rejecting null first means neither field is ever half-written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
    instance.eventHelper = secondProvider.get();
  }
}
