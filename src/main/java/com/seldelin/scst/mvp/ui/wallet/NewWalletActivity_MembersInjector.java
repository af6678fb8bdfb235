/*
 * Sets NewWalletActivity's presenter field from a Dagger provider of WalletPresenter when
 * injectMembers runs. create is a static alternative to the constructor, and both only store the
 * provider.
 */
package com.seldelin.scst.mvp.ui.wallet;

import app.presenter.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWalletActivity_MembersInjector implements MembersInjector<NewWalletActivity> {
  private final Provider<WalletPresenter> presenterProvider;

  public NewWalletActivity_MembersInjector(Provider<WalletPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewWalletActivity> create(Provider<WalletPresenter> presenterProvider) {
    return new NewWalletActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewWalletActivity instance) {
    // Rejects a null activity with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
