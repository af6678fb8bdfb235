package com.seldelin.scst.mvp.ui.optimum;

import app.presenter.OptimumDetailPresenter;

import u4.a_2;

/**
 * Writes the injected presenter into the activity's presenter field.
 */
public final class OptimumDetailActivity_MembersInjector implements a_2<OptimumDetailActivity> {
  private final m5.a_2<OptimumDetailPresenter> provider;

  public OptimumDetailActivity_MembersInjector(m5.a_2<OptimumDetailPresenter> provider) {
    this.provider = provider;
  }

  public static a_2<OptimumDetailActivity> create(m5.a_2<OptimumDetailPresenter> provider) {
    return new OptimumDetailActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(OptimumDetailActivity instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls provider.get() once and stores the result.
    instance.presenter = provider.get();
  }
}
