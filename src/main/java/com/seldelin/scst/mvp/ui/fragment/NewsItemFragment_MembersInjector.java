/*
 * Sets the newsPresenter field of a NewsItemFragment from an AdviceListPresenter provider, calling
 * get() once per injectMembers call.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.presenter.AdviceListPresenter;

public final class NewsItemFragment_MembersInjector implements MembersInjector<NewsItemFragment> {
  private final Provider<AdviceListPresenter> presenterProvider;

  public NewsItemFragment_MembersInjector(Provider<AdviceListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsItemFragment> create(Provider<AdviceListPresenter> presenterProvider) {
    return new NewsItemFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsItemFragment instance) {
    // Null is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.newsPresenter = presenterProvider.get();
  }
}
