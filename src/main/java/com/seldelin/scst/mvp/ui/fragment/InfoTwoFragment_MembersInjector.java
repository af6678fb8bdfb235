/*
 * Sets the consultPresenter field of an InfoTwoFragment from the single provider given at
 * construction, with one get() per injectMembers call.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.presenter.ConsultPresenter;

public final class InfoTwoFragment_MembersInjector implements MembersInjector<InfoTwoFragment> {
  private final Provider<ConsultPresenter> presenterProvider;

  public InfoTwoFragment_MembersInjector(Provider<ConsultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoTwoFragment> create(Provider<ConsultPresenter> presenterProvider) {
    return new InfoTwoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoTwoFragment instance) {
    // Rejects null before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.consultPresenter = presenterProvider.get();
  }
}
