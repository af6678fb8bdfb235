/*
 * Fills the presenter field of a ModifyPayPwdActivity with a PayPwdPresenter taken from a
 * javax.inject Provider, serving as the Dagger MembersInjector for that screen; create is a static
 * shorthand for the constructor.
 */
package com.seldelin.scst.mvp.ui.setting;

import app.presenter.PayPwdPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ModifyPayPwdMembersInjector implements MembersInjector<ModifyPayPwdActivity> {
  private final Provider<PayPwdPresenter> provider;

  public ModifyPayPwdMembersInjector(Provider<PayPwdPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ModifyPayPwdActivity> create(Provider<PayPwdPresenter> provider) {
    return new ModifyPayPwdMembersInjector(provider);
  }

  @Override
  public void injectMembers(ModifyPayPwdActivity instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
