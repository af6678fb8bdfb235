/*
 * Fills PublishEditActivity's presenter field from a Provider: create wraps the provider, and
 * injectMembers writes provider.get() into the activity's package-visible field, throwing
 * NullPointerException for a null activity.
 */
package com.seldelin.scst.mvp.ui.publish;

import javax.inject.Provider;
import app.presenter.CachePathPresenter;

import dagger.MembersInjector;

public final class PublishEditActivity_MembersInjector implements MembersInjector<PublishEditActivity> {
  private final Provider<CachePathPresenter> presenterProvider;

  public PublishEditActivity_MembersInjector(Provider<CachePathPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishEditActivity> create(Provider<CachePathPresenter> presenterProvider) {
    return new PublishEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so a repeated injection may replace the presenter.
    instance.presenter = presenterProvider.get();
  }
}
