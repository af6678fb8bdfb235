package app.presenter;

import app.api.BillApi;

import v4.b_2;
import v4.c_2;

/**
 * Supplies BillPresenter instances backed by the BillApi from serviceProvider.
 */
public final class BillProvider implements b_2<BillPresenter> {
  private final u4.a_2<BillPresenter> appInjector;

  private final m5.a_2<BillApi> serviceProvider;

  public BillProvider(
      u4.a_2<BillPresenter> appInjector,
      m5.a_2<BillApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BillPresenter get() {
    // Builds a new presenter per call and returns what c_2.a gives for appInjector and it.
    return c_2.a(
        appInjector, new BillPresenter(serviceProvider.get()));
  }

  public static b_2<BillPresenter> create(
      u4.a_2<BillPresenter> appInjector,
      m5.a_2<BillApi> serviceProvider) {
    return new BillProvider(appInjector, serviceProvider);
  }
}
