/*
 * Dagger injector that gives a UnionCharmListActivity its AdvicePresenter: create wraps a
 * Provider, and injectMembers asks it for a value on every call.
 */
package com.seldelin.scst.mvp.ui.charm;

import app.presenter.AdvicePresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnionCharmListActivity_MembersInjector implements MembersInjector<UnionCharmListActivity> {
  private final Provider<AdvicePresenter> provider;

  public UnionCharmListActivity_MembersInjector(Provider<AdvicePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<UnionCharmListActivity> create(
      Provider<AdvicePresenter> provider) {
    return new UnionCharmListActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(UnionCharmListActivity instance) {
    // A null target fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity's createPresenter returns this field, so injection must happen before that
    // call.
    instance.presenter = provider.get();
  }

}
