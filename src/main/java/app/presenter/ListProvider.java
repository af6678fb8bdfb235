package app.presenter;

import network.ApiService;

import v4.b_2;
import v4.c_2;

/**
 * Supplies ListPresenter instances backed by the ApiService from apiServiceProvider.
 */
public final class ListProvider implements b_2<ListPresenter> {
  private final u4.a_2<ListPresenter> appInjector;

  private final m5.a_2<ApiService> apiServiceProvider;

  public ListProvider(
      u4.a_2<ListPresenter> appInjector,
      m5.a_2<ApiService> apiServiceProvider) {
    this.appInjector = appInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ListPresenter get() {
    // Builds a new presenter per call and returns what c_2.a gives for appInjector and it.
    return c_2.a(
        appInjector, new ListPresenter(apiServiceProvider.get()));
  }

  public static b_2<ListPresenter> create(
      u4.a_2<ListPresenter> appInjector,
      m5.a_2<ApiService> apiServiceProvider) {
    return new ListProvider(appInjector, apiServiceProvider);
  }
}
