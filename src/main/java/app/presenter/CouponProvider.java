package app.presenter;

import app.api.CouponApi;

import v4.b_2;
import v4.c_2;

/**
 * Supplies CouponPresenter2 instances backed by the CouponApi from serviceProvider.
 */
public final class CouponProvider implements b_2<CouponPresenter2> {
  private final u4.a_2<CouponPresenter2> appInjector;

  private final m5.a_2<CouponApi> serviceProvider;

  public CouponProvider(
      u4.a_2<CouponPresenter2> appInjector,
      m5.a_2<CouponApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CouponPresenter2 get() {
    // Builds a new presenter per call and returns what c_2.a gives for appInjector and it.
    return c_2.a(
        appInjector, new CouponPresenter2(serviceProvider.get()));
  }

  public static b_2<CouponPresenter2> create(
      u4.a_2<CouponPresenter2> appInjector,
      m5.a_2<CouponApi> serviceProvider) {
    return new CouponProvider(appInjector, serviceProvider);
  }
}
