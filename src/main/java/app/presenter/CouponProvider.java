/*
 * Dagger factory for CouponPresenter2. get builds a presenter around the CouponApi from
 * serviceProvider, then passes it through appInjector, producing a separate object per call.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.CouponApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CouponProvider implements Factory<CouponPresenter2> {
  /**
   * Injects the presenter's members once its constructor has finished.
   */
  private final MembersInjector<CouponPresenter2> appInjector;

  /**
   * Asked again on each get, so sharing of CouponApi between presenters follows this provider's
   * scope.
   */
  private final Provider<CouponApi> serviceProvider;

  public CouponProvider(
      MembersInjector<CouponPresenter2> appInjector,
      Provider<CouponApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CouponPresenter2 get() {
    // Builds a new presenter per call and returns what MembersInjectors.injectMembers gives for appInjector and it.
    return MembersInjectors.injectMembers(
        appInjector, new CouponPresenter2(serviceProvider.get()));
  }

  /**
   * Static helper that stores the two dependencies in a new factory.
   */
  public static Factory<CouponPresenter2> create(
      MembersInjector<CouponPresenter2> appInjector,
      Provider<CouponApi> serviceProvider) {
    return new CouponProvider(appInjector, serviceProvider);
  }
}
