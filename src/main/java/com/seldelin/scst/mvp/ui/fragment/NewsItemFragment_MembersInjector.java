package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import presenter.NewsPresenter;

/**
 * Sets the fragment's newsPresenter field from the provider.
 */
public final class NewsItemFragment_MembersInjector implements MembersInjector<NewsItemFragment> {
  private final Provider<NewsPresenter> presenterProvider;

  public NewsItemFragment_MembersInjector(Provider<NewsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsItemFragment> create(Provider<NewsPresenter> presenterProvider) {
    return new NewsItemFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsItemFragment instance) {
    // A null fragment throws before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again.
    instance.newsPresenter = presenterProvider.get();
  }
}
