/*
 * Sets MsgCenterActivity's presenter field from a Provider, calling get on each injection. create
 * is a static factory for this injector. A null instance is rejected with a NullPointerException
 * before the provider is used.
 */
package com.seldelin.scst.mvp.ui.message;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.MsgPresenter;

public final class MsgCenterActivityInjector implements MembersInjector<MsgCenterActivity> {
  private final Provider<MsgPresenter> presenterProvider;

  public MsgCenterActivityInjector(Provider<MsgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MsgCenterActivity> create(Provider<MsgPresenter> presenterProvider) {
    return new MsgCenterActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MsgCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment is possible because presenter is package-private and this class is in the
    // same package.
    instance.presenter = presenterProvider.get();
  }
}
