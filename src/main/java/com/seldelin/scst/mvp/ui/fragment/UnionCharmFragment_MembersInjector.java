/*
 * Sets the charmPresenter field of a UnionCharmFragment from a UnionCharmPresenter provider, with
 * one get() each time injectMembers runs.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.presenter.UnionCharmPresenter;

public final class UnionCharmFragment_MembersInjector implements MembersInjector<UnionCharmFragment> {
  private final Provider<UnionCharmPresenter> presenterProvider;

  public UnionCharmFragment_MembersInjector(Provider<UnionCharmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnionCharmFragment> create(Provider<UnionCharmPresenter> presenterProvider) {
    return new UnionCharmFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnionCharmFragment instance) {
    // A null fragment throws here, so the provider is never called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.charmPresenter = presenterProvider.get();
  }
}
