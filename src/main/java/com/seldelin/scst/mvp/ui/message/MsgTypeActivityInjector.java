/*
 * Sets MsgTypeActivity's presenter field from a Provider, calling get on each injection. create is
 * a static factory for this injector. A null instance is rejected with a NullPointerException
 * before the provider is used.
 */
package com.seldelin.scst.mvp.ui.message;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.MessageTypePresenter;

public final class MsgTypeActivityInjector implements MembersInjector<MsgTypeActivity> {
  private final Provider<MessageTypePresenter> presenterProvider;

  public MsgTypeActivityInjector(Provider<MessageTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MsgTypeActivity> create(Provider<MessageTypePresenter> presenterProvider) {
    return new MsgTypeActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MsgTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Works by direct assignment because presenter is package-private and this class shares its
    // package.
    instance.presenter = presenterProvider.get();
  }
}
