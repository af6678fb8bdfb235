package com.seldelin.scst.mvp.ui.optimum;

import app.presenter.OptimumPresenter;

import u4.a_2;

/**
 * Writes the injected presenter into the list activity's presenter field.
 */
public final class OptimumListActivity_MembersInjector implements a_2<OptimumListActivity> {
  private final m5.a_2<OptimumPresenter> provider;

  public OptimumListActivity_MembersInjector(m5.a_2<OptimumPresenter> provider) {
    this.provider = provider;
  }

  public static a_2<OptimumListActivity> create(m5.a_2<OptimumPresenter> provider) {
    return new OptimumListActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(OptimumListActivity instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls provider.get() once and stores the result.
    instance.presenter = provider.get();
  }
}
