/*
 * Dagger factory for OrderListPresenter. get builds the presenter from the OrderApi provided by
 * serviceProvider and runs appInjector on it, so each call returns its own object.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.OrderApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderListProvider implements Factory<OrderListPresenter> {
  /**
   * Runs member injection on each presenter after it is constructed.
   */
  private final MembersInjector<OrderListPresenter> appInjector;

  /**
   * Called on every get, so whether one OrderApi is reused depends on this provider.
   */
  private final Provider<OrderApi> serviceProvider;

  public OrderListProvider(
      MembersInjector<OrderListPresenter> appInjector,
      Provider<OrderApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OrderListPresenter get() {
    // serviceProvider.get() runs on every call. The fresh presenter goes to MembersInjectors.injectMembers with
    // appInjector.
    return MembersInjectors.injectMembers(
        appInjector, new OrderListPresenter(serviceProvider.get()));
  }

  /**
   * Static entry point that wraps both dependencies without using them.
   */
  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> appInjector,
      Provider<OrderApi> serviceProvider) {
    return new OrderListProvider(appInjector, serviceProvider);
  }
}
