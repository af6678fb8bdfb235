/*
 * Dagger injector that gives a ModelItemActivity its item presenter: create wraps a Provider, and
 * injectMembers asks that provider for a value each time it runs.
 */
package com.seldelin.scst.mvp.ui.charachter;

import app.presenter.ModelItemPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ModelItemActivity.modelItemPresenter from the provider.
 */
public final class ModelItemActivity_MembersInjector implements MembersInjector<ModelItemActivity> {
  private final Provider<ModelItemPresenter> provider;

  public ModelItemActivity_MembersInjector(Provider<ModelItemPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ModelItemActivity> create(
      Provider<ModelItemPresenter> provider) {
    return new ModelItemActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ModelItemActivity instance) {
    // A null target fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    instance.modelItemPresenter = provider.get();
  }
}
