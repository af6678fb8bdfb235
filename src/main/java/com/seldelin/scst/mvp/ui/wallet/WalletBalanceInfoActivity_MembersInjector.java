/*
 * Sets WalletBalanceInfoActivity's presenter field from a Dagger provider of
 * WalletBalancePresenter when injectMembers runs. The constructor and the static create factory
 * only store the provider, so no presenter is fetched before an activity is injected.
 */
package com.seldelin.scst.mvp.ui.wallet;

import app.presenter.WalletBalancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletBalanceInfoActivity_MembersInjector implements MembersInjector<WalletBalanceInfoActivity> {
  private final Provider<WalletBalancePresenter> presenterProvider;

  public WalletBalanceInfoActivity_MembersInjector(Provider<WalletBalancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletBalanceInfoActivity> create(Provider<WalletBalancePresenter> presenterProvider) {
    return new WalletBalanceInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletBalanceInfoActivity instance) {
    // Rejects a null activity with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
