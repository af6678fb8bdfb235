package com.seldelin.scst.mvp.ui.optimum;

import app.presenter.OptimumPlayerPresenter;

import u4.a_2;

/**
 * Writes the injected presenter into the player activity's presenter field.
 */
public final class OptimumPlayerActivity_MembersInjector implements a_2<OptimumPlayerActivity> {
  private final m5.a_2<OptimumPlayerPresenter> provider;

  public OptimumPlayerActivity_MembersInjector(m5.a_2<OptimumPlayerPresenter> provider) {
    this.provider = provider;
  }

  public static a_2<OptimumPlayerActivity> create(m5.a_2<OptimumPlayerPresenter> provider) {
    return new OptimumPlayerActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(OptimumPlayerActivity instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls provider.get() once and stores the result.
    instance.presenter = provider.get();
  }
}
