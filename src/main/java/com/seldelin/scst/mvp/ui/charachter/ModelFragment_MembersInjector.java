/*
 * Dagger injector that gives a ModelFragment its list presenter: create wraps a Provider, and
 * injectMembers asks that provider for a value every time it runs.
 */
package com.seldelin.scst.mvp.ui.charachter;

import app.presenter.ModelListPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ModelFragment.modelListPresenter from the provider.
 */
public final class ModelFragment_MembersInjector implements MembersInjector<ModelFragment> {
  private final Provider<ModelListPresenter> provider;

  public ModelFragment_MembersInjector(Provider<ModelListPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ModelFragment> create(
      Provider<ModelListPresenter> provider) {
    return new ModelFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ModelFragment instance) {
    // A null target fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.modelListPresenter = provider.get();
  }
}
