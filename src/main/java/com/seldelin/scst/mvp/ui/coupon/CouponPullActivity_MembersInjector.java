package com.seldelin.scst.mvp.ui.coupon;

import app.presenter.CouponPresenter2;

import u4.a_2;

public final class CouponPullActivity_MembersInjector implements a_2<CouponPullActivity> {
  private final m5.a_2<CouponPresenter2> couponPresenterProvider;

  public CouponPullActivity_MembersInjector(m5.a_2<CouponPresenter2> couponPresenterProvider) {
    this.couponPresenterProvider = couponPresenterProvider;
  }

  public static a_2<CouponPullActivity> create(m5.a_2<CouponPresenter2> couponPresenterProvider) {
    return new CouponPullActivity_MembersInjector(couponPresenterProvider);
  }

  @Override
  public void injectMembers(CouponPullActivity instance) {
    // A null instance fails with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only couponPresenter is injected. The activity creates its other helpers itself.
    instance.couponPresenter = couponPresenterProvider.get();
  }
}
