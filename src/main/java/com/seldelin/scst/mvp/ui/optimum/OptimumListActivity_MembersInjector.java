/*
 * Fills OptimumListActivity's presenter field from a wrapped Provider. The static create factory
 * builds the injector, and injectMembers throws a NullPointerException for a null activity before
 * assigning provider.get() to the field.
 */
package com.seldelin.scst.mvp.ui.optimum;

import javax.inject.Provider;
import app.presenter.OptimumPresenter;

import dagger.MembersInjector;

public final class OptimumListActivity_MembersInjector implements MembersInjector<OptimumListActivity> {
  private final Provider<OptimumPresenter> provider;

  public OptimumListActivity_MembersInjector(Provider<OptimumPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<OptimumListActivity> create(Provider<OptimumPresenter> provider) {
    return new OptimumListActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(OptimumListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call writes a new get() result, overwriting any earlier value.
    instance.presenter = provider.get();
  }
}
