/*
 * Implements Dagger's MembersInjector for OptimumPlayerActivity. create wraps the presenter
 * Provider; injectMembers throws a NullPointerException for a null activity, otherwise stores
 * provider.get() in the activity's presenter field.
 */
package com.seldelin.scst.mvp.ui.optimum;

import javax.inject.Provider;
import app.presenter.OptimumPlayerPresenter;

import dagger.MembersInjector;

public final class OptimumPlayerActivity_MembersInjector implements MembersInjector<OptimumPlayerActivity> {
  private final Provider<OptimumPlayerPresenter> provider;

  public OptimumPlayerActivity_MembersInjector(Provider<OptimumPlayerPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<OptimumPlayerActivity> create(Provider<OptimumPlayerPresenter> provider) {
    return new OptimumPlayerActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(OptimumPlayerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignment happens on every call, so repeated injection replaces the earlier presenter.
    instance.presenter = provider.get();
  }
}
