/*
 * Sets the single messagePresenter field of a MomentMessageActivity from a Dagger provider when
 * injectMembers is called with the activity.
 */
package com.seldelin.scst.mvp.ui.moment;

import app.presenter.MomentMessagePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MomentMessageActivity_MembersInjector implements MembersInjector<MomentMessageActivity> {
  private final Provider<MomentMessagePresenter> presenterProvider;

  public MomentMessageActivity_MembersInjector(Provider<MomentMessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MomentMessageActivity> create(Provider<MomentMessagePresenter> presenterProvider) {
      return new MomentMessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MomentMessageActivity instance) {
    // Rejects a null activity before the provider is touched, so a failed call requests no
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messagePresenter = presenterProvider.get();
  }
}
