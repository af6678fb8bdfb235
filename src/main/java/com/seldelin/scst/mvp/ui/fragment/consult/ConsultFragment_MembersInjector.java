package com.seldelin.scst.mvp.ui.fragment.consult;

import app.presenter.ConsultListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter13 from its provider. A null instance throws before any field is assigned.
 */
public final class ConsultFragment_MembersInjector implements MembersInjector<ConsultFragment> {
  private final Provider<ConsultListPresenter> presenter13Provider;

  public ConsultFragment_MembersInjector(Provider<ConsultListPresenter> presenter13Provider) {
    this.presenter13Provider = presenter13Provider;
  }

  public static MembersInjector<ConsultFragment> create(
      Provider<ConsultListPresenter> presenter13Provider) {
    return new ConsultFragment_MembersInjector(presenter13Provider);
  }

  @Override
  public void injectMembers(ConsultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes whatever the provider returns from get().
    instance.presenter13 = presenter13Provider.get();
  }
}
