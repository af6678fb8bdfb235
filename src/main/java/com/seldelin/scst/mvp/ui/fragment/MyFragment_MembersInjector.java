/*
 * Holds five presenter providers and, on each injectMembers call, takes one object from every
 * provider and writes it into the matching MyFragment field. Results are not cached here, so a
 * second injection replaces all five fields with whatever the providers return at that time.
 * Fields are filled by the provider names below, which do not always match the presenter types.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.presenter.MomentPresenter;
import app.presenter.CouponPresenter;
import app.presenter.ConsultStatePresenter;
import app.presenter.OkHttpClientPresenter;
import app.presenter.UserPresenter;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<OkHttpClientPresenter> presenterProvider;

  private final Provider<UserPresenter> userPresenterProvider;

  private final Provider<ConsultStatePresenter> messagePresenterProvider;

  private final Provider<MomentPresenter> consultPresenterProvider;

  private final Provider<CouponPresenter> couponPresenterProvider;

  public MyFragment_MembersInjector(Provider<OkHttpClientPresenter> presenterProvider,
      Provider<UserPresenter> userPresenterProvider, Provider<ConsultStatePresenter> messagePresenterProvider,
      Provider<MomentPresenter> consultPresenterProvider, Provider<CouponPresenter> couponPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.userPresenterProvider = userPresenterProvider;
    this.messagePresenterProvider = messagePresenterProvider;
    this.consultPresenterProvider = consultPresenterProvider;
    this.couponPresenterProvider = couponPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<OkHttpClientPresenter> presenterProvider,
      Provider<UserPresenter> userPresenterProvider, Provider<ConsultStatePresenter> messagePresenterProvider,
      Provider<MomentPresenter> consultPresenterProvider, Provider<CouponPresenter> couponPresenterProvider) {
    return new MyFragment_MembersInjector(presenterProvider, userPresenterProvider, messagePresenterProvider, consultPresenterProvider, couponPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // A null fragment throws before any of the five providers is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenterProvider yields an OkHttpClientPresenter and fills the field momentPresenter.
    instance.momentPresenter = presenterProvider.get();
    instance.userPresenter = userPresenterProvider.get();
    // messagePresenterProvider yields a ConsultStatePresenter for messagePresenter.
    instance.messagePresenter = messagePresenterProvider.get();
    // consultPresenterProvider yields a MomentPresenter and fills consultPresenter.
    instance.consultPresenter = consultPresenterProvider.get();
    instance.couponPresenter = couponPresenterProvider.get();
  }
}
