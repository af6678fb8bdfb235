/*
 * Sets the injected presenter of a TopicListActivity from a Dagger provider; create builds the
 * injector, and each injectMembers call asks the provider for a value again.
 */
package com.seldelin.scst.mvp.ui.topic;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.FindBannerPresenter;

public final class TopicListActivity_MembersInjector
    implements MembersInjector<TopicListActivity> {
  private final Provider<FindBannerPresenter> presenterProvider;

  public TopicListActivity_MembersInjector(Provider<FindBannerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopicListActivity> create(Provider<FindBannerPresenter> presenterProvider) {
    return new TopicListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopicListActivity instance) {
    // A null activity is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
