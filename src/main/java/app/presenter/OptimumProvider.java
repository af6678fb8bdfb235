package app.presenter;

import app.api.OptimumApi;

import v4.b_2;
import v4.c_2;

/**
 * Supplies OptimumPresenter instances backed by the OptimumApi from serviceProvider.
 */
public final class OptimumProvider implements b_2<OptimumPresenter> {
  private final u4.a_2<OptimumPresenter> appInjector;

  private final m5.a_2<OptimumApi> serviceProvider;

  public OptimumProvider(
      u4.a_2<OptimumPresenter> appInjector,
      m5.a_2<OptimumApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OptimumPresenter get() {
    // serviceProvider.get() runs on every call. The fresh presenter goes to c_2.a with
    // appInjector.
    return c_2.a(
        appInjector, new OptimumPresenter(serviceProvider.get()));
  }

  public static b_2<OptimumPresenter> create(
      u4.a_2<OptimumPresenter> appInjector,
      m5.a_2<OptimumApi> serviceProvider) {
    return new OptimumProvider(appInjector, serviceProvider);
  }
}
