/*
 * Sets the userListPresenter field of a PraisesFragment from a CommUserListPresenter provider,
 * calling get() once per injection.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.presenter.CommUserListPresenter;

public final class PraisesFragment_MembersInjector implements MembersInjector<PraisesFragment> {
  private final Provider<CommUserListPresenter> presenterProvider;

  public PraisesFragment_MembersInjector(Provider<CommUserListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PraisesFragment> create(Provider<CommUserListPresenter> presenterProvider) {
    return new PraisesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PraisesFragment instance) {
    // A null fragment throws before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userListPresenter = presenterProvider.get();
  }
}
