/*
 * Sets LawServiceActivity's presenter field from a Provider, calling get on each injection. create
 * is a static factory for this injector. A null instance is rejected with a NullPointerException
 * before the provider is used.
 */
package com.seldelin.scst.mvp.ui.law;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.SubmitPresenter;

public final class LawServiceActivityInjector implements MembersInjector<LawServiceActivity> {
  private final Provider<SubmitPresenter> presenterProvider;

  public LawServiceActivityInjector(Provider<SubmitPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LawServiceActivity> create(Provider<SubmitPresenter> presenterProvider) {
    return new LawServiceActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LawServiceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Works by direct assignment because presenter is package-private and this class shares the
    // package.
    instance.presenter = presenterProvider.get();
  }
}
