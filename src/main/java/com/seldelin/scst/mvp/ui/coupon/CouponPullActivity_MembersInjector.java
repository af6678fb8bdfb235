/*
 * Fills CouponPullActivity's @Inject couponPresenter field with a CouponPresenter2 from the
 * supplied Provider. Every injectMembers call asks the provider again. Whether an activity gets a
 * shared or a fresh presenter therefore depends on what the provider returns.
 */
package com.seldelin.scst.mvp.ui.coupon;

import javax.inject.Provider;
import app.presenter.CouponPresenter2;

import dagger.MembersInjector;

public final class CouponPullActivity_MembersInjector implements MembersInjector<CouponPullActivity> {
  private final Provider<CouponPresenter2> couponPresenterProvider;

  public CouponPullActivity_MembersInjector(Provider<CouponPresenter2> couponPresenterProvider) {
    this.couponPresenterProvider = couponPresenterProvider;
  }

  public static MembersInjector<CouponPullActivity> create(Provider<CouponPresenter2> couponPresenterProvider) {
    return new CouponPullActivity_MembersInjector(couponPresenterProvider);
  }

  @Override
  public void injectMembers(CouponPullActivity instance) {
    // A null instance is rejected with an explicit message rather than failing on the field write
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.couponPresenter = couponPresenterProvider.get();
  }
}
