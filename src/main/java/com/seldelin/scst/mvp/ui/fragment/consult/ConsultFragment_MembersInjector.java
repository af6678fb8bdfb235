/*
 * Dagger members injector for ConsultFragment. It keeps a Provider of ConsultListPresenter and
 * writes the provider's result into the fragment's package-visible field on each injectMembers
 * call; create is a static shortcut for the constructor.
 */
package com.seldelin.scst.mvp.ui.fragment.consult;

import app.presenter.ConsultListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets consultListPresenter from its provider. A null instance throws before any field is assigned.
 */
public final class ConsultFragment_MembersInjector implements MembersInjector<ConsultFragment> {
  private final Provider<ConsultListPresenter> presenterProvider;

  public ConsultFragment_MembersInjector(Provider<ConsultListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConsultFragment> create(
      Provider<ConsultListPresenter> presenterProvider) {
    return new ConsultFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConsultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two fragments share one presenter depends on
    // the provider's scope.
    instance.consultListPresenter = presenterProvider.get();
  }
}
