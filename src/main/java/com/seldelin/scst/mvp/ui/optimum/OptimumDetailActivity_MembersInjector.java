/*
 * Implements Dagger's MembersInjector for OptimumDetailActivity: create wraps a presenter
 * Provider, and each injectMembers call rejects a null activity with a NullPointerException, then
 * writes provider.get() into the activity's package-visible presenter field.
 */
package com.seldelin.scst.mvp.ui.optimum;

import javax.inject.Provider;
import app.presenter.OptimumDetailPresenter;

import dagger.MembersInjector;

public final class OptimumDetailActivity_MembersInjector implements MembersInjector<OptimumDetailActivity> {
  private final Provider<OptimumDetailPresenter> provider;

  public OptimumDetailActivity_MembersInjector(Provider<OptimumDetailPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<OptimumDetailActivity> create(Provider<OptimumDetailPresenter> provider) {
    return new OptimumDetailActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(OptimumDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is reassigned on every call, replacing whatever presenter it held before.
    instance.presenter = provider.get();
  }
}
