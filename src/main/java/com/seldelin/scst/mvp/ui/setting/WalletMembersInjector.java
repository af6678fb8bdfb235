/*
 * Injects a BillPresenter from the held Provider into the presenter field of a WalletAcitivity,
 * acting as the Dagger MembersInjector for that screen; create is a static form of the
 * constructor.
 */
package com.seldelin.scst.mvp.ui.setting;

import app.presenter.BillPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WalletMembersInjector implements MembersInjector<WalletAcitivity> {
  private final Provider<BillPresenter> provider;

  public WalletMembersInjector(Provider<BillPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WalletAcitivity> create(Provider<BillPresenter> provider) {
    return new WalletMembersInjector(provider);
  }

  @Override
  public void injectMembers(WalletAcitivity instance) {
    // Null targets are refused before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
