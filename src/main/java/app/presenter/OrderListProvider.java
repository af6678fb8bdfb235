package app.presenter;

import app.api.OrderApi;

import v4.b_2;
import v4.c_2;

/**
 * Supplies OrderListPresenter instances backed by the OrderApi from serviceProvider.
 */
public final class OrderListProvider implements b_2<OrderListPresenter> {
  private final u4.a_2<OrderListPresenter> appInjector;

  private final m5.a_2<OrderApi> serviceProvider;

  public OrderListProvider(
      u4.a_2<OrderListPresenter> appInjector,
      m5.a_2<OrderApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OrderListPresenter get() {
    // serviceProvider.get() runs on every call. The fresh presenter goes to c_2.a with
    // appInjector.
    return c_2.a(
        appInjector, new OrderListPresenter(serviceProvider.get()));
  }

  public static b_2<OrderListPresenter> create(
      u4.a_2<OrderListPresenter> appInjector,
      m5.a_2<OrderApi> serviceProvider) {
    return new OrderListProvider(appInjector, serviceProvider);
  }
}
