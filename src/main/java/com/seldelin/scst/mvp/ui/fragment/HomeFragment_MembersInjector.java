/*
 * Stores four presenter providers and, each time injectMembers runs, takes one object from each
 * and writes it into the matching HomeFragment field. The constructor and create take the
 * providers in the order the fields are assigned, and nothing is cached here, so injecting the
 * same fragment twice replaces every field with the providers' current results.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.presenter.HomePresenter2;
import app.presenter.PayPwdPresenter;
import app.presenter.HomePresenter;
import app.presenter.PayPwdStatusPresenter;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  private final Provider<HomePresenter2> advicePresenterProvider;

  private final Provider<PayPwdPresenter> codePresenterProvider;

  /**
   * This provider yields PayPwdStatusPresenter and fills the field userPresenter.
   */
  private final Provider<PayPwdStatusPresenter> userPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> presenterProvider,
      Provider<HomePresenter2> advicePresenterProvider, Provider<PayPwdPresenter> codePresenterProvider,
      Provider<PayPwdStatusPresenter> userPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.advicePresenterProvider = advicePresenterProvider;
    this.codePresenterProvider = codePresenterProvider;
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider,
      Provider<HomePresenter2> advicePresenterProvider, Provider<PayPwdPresenter> codePresenterProvider,
      Provider<PayPwdStatusPresenter> userPresenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider, advicePresenterProvider, codePresenterProvider, userPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The null check comes first, so a null fragment never triggers a provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenterProvider fills homePresenter, advicePresenterProvider supplies a HomePresenter2,
    // and codePresenterProvider supplies a PayPwdPresenter for codePresenter.
    instance.homePresenter = presenterProvider.get();
    instance.advicePresenter = advicePresenterProvider.get();
    instance.codePresenter = codePresenterProvider.get();
    instance.userPresenter = userPresenterProvider.get();
  }
}
