package app.presenter;

import network.ApiService;

import v4.b_2;
import v4.c_2;

/**
 * Supplies AdviceListPresenter instances backed by the ApiService from apiServiceProvider.
 */
public final class AdviceListProvider implements b_2<AdviceListPresenter> {
  private final u4.a_2<AdviceListPresenter> appInjector;

  private final m5.a_2<ApiService> apiServiceProvider;

  public AdviceListProvider(
      u4.a_2<AdviceListPresenter> appInjector,
      m5.a_2<ApiService> apiServiceProvider) {
    this.appInjector = appInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdviceListPresenter get() {
    // Builds a new presenter on every call and returns what c_2.a gives for appInjector and it.
    return c_2.a(
        appInjector, new AdviceListPresenter(apiServiceProvider.get()));
  }

  public static b_2<AdviceListPresenter> create(
      u4.a_2<AdviceListPresenter> appInjector,
      m5.a_2<ApiService> apiServiceProvider) {
    return new AdviceListProvider(appInjector, apiServiceProvider);
  }
}
