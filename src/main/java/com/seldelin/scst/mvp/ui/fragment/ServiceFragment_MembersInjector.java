/*
 * Sets the servicePresenter field of a ServiceFragment from the single provider stored at
 * construction, one get() per injection.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.presenter.ServicePresenter;

public final class ServiceFragment_MembersInjector implements MembersInjector<ServiceFragment> {
  private final Provider<ServicePresenter> presenterProvider;

  public ServiceFragment_MembersInjector(Provider<ServicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceFragment> create(Provider<ServicePresenter> presenterProvider) {
    return new ServiceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceFragment instance) {
    // Rejects null before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.servicePresenter = presenterProvider.get();
  }
}
