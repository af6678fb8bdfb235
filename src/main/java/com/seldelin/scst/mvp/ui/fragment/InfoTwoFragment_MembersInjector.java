package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import presenter.InfoTwoPresenter;

/**
 * Sets the fragment's presenter field from the provider. The fragment is created elsewhere and
 * passed in.
 */
public final class InfoTwoFragment_MembersInjector implements MembersInjector<InfoTwoFragment> {
  private final Provider<InfoTwoPresenter> presenterProvider;

  public InfoTwoFragment_MembersInjector(Provider<InfoTwoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoTwoFragment> create(Provider<InfoTwoPresenter> presenterProvider) {
    return new InfoTwoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoTwoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again.
    instance.presenter = presenterProvider.get();
  }
}
