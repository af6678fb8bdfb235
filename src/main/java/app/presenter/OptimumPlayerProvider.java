package app.presenter;

import app.api.OptimumApi;

import v4.b_2;
import v4.c_2;

/**
 * Supplies OptimumPlayerPresenter instances backed by the OptimumApi from serviceProvider.
 */
public final class OptimumPlayerProvider implements b_2<OptimumPlayerPresenter> {
  private final u4.a_2<OptimumPlayerPresenter> appInjector;

  private final m5.a_2<OptimumApi> serviceProvider;

  public OptimumPlayerProvider(
      u4.a_2<OptimumPlayerPresenter> appInjector,
      m5.a_2<OptimumApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OptimumPlayerPresenter get() {
    // Builds a new presenter on every call and returns whatever c_2.a gives for appInjector and
    // it.
    return c_2.a(
        appInjector, new OptimumPlayerPresenter(serviceProvider.get()));
  }

  public static b_2<OptimumPlayerPresenter> create(
      u4.a_2<OptimumPlayerPresenter> appInjector,
      m5.a_2<OptimumApi> serviceProvider) {
    return new OptimumPlayerProvider(appInjector, serviceProvider);
  }
}
