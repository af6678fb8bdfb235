/*
 * Sets LawHistoryActivity's presenter field from a Provider, taking a fresh value from the
 * provider on each injection. create is a static factory for the same injector. A null instance is
 * rejected with a NullPointerException before the provider is touched.
 */
package com.seldelin.scst.mvp.ui.law;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.SuggestionPresenter;

public final class LawHistoryActivityInjector implements MembersInjector<LawHistoryActivity> {
  private final Provider<SuggestionPresenter> presenterProvider;

  public LawHistoryActivityInjector(Provider<SuggestionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LawHistoryActivity> create(Provider<SuggestionPresenter> presenterProvider) {
    return new LawHistoryActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LawHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, which works because presenter is package-private and this class
    // is in the same package.
    instance.presenter = presenterProvider.get();
  }
}
