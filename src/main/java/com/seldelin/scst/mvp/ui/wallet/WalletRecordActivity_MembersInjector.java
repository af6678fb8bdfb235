/*
 * Sets WalletRecordActivity's presenter field from a Dagger provider of WalletRecordPresenter when
 * injectMembers runs. The constructor and create only store the provider for later injection.
 */
package com.seldelin.scst.mvp.ui.wallet;

import app.presenter.WalletRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletRecordActivity_MembersInjector implements MembersInjector<WalletRecordActivity> {
  private final Provider<WalletRecordPresenter> presenterProvider;

  public WalletRecordActivity_MembersInjector(Provider<WalletRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletRecordActivity> create(Provider<WalletRecordPresenter> presenterProvider) {
    return new WalletRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletRecordActivity instance) {
    // Rejects a null activity with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
