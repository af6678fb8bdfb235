package app.presenter;

import app.api.ReservedApi;

import v4.b_2;
import v4.c_2;

/**
 * Supplies CachePathPresenter instances backed by the ReservedApi from serviceProvider.
 */
public final class CachePathProvider implements b_2<CachePathPresenter> {
  private final u4.a_2<CachePathPresenter> appInjector;

  private final m5.a_2<ReservedApi> serviceProvider;

  public CachePathProvider(
      u4.a_2<CachePathPresenter> appInjector,
      m5.a_2<ReservedApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CachePathPresenter get() {
    // Builds a new presenter on every call and returns what c_2.a gives for appInjector and it.
    return c_2.a(
        appInjector, new CachePathPresenter(serviceProvider.get()));
  }

  public static b_2<CachePathPresenter> create(
      u4.a_2<CachePathPresenter> appInjector,
      m5.a_2<ReservedApi> serviceProvider) {
    return new CachePathProvider(appInjector, serviceProvider);
  }
}
