/*
 * Sets the injected presenter of a TopicSearchActivity from a Dagger provider; create builds the
 * injector, and each injectMembers call asks the provider for a value again.
 */
package com.seldelin.scst.mvp.ui.topic;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.FindBannerPresenter;

public final class TopicSearchActivity_MembersInjector
    implements MembersInjector<TopicSearchActivity> {
  private final Provider<FindBannerPresenter> presenterProvider;

  public TopicSearchActivity_MembersInjector(Provider<FindBannerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopicSearchActivity> create(Provider<FindBannerPresenter> presenterProvider) {
    return new TopicSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopicSearchActivity instance) {
    // A null activity is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
