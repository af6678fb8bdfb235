package app.presenter;

import app.api.ExtraApi;

import v4.b_2;
import v4.c_2;

/**
 * Supplies SuggestionListPresenter instances backed by the ExtraApi from serviceProvider.
 */
public final class SuggestionListProvider implements b_2<SuggestionListPresenter> {
  private final u4.a_2<SuggestionListPresenter> appInjector;

  private final m5.a_2<ExtraApi> serviceProvider;

  public SuggestionListProvider(
      u4.a_2<SuggestionListPresenter> appInjector,
      m5.a_2<ExtraApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SuggestionListPresenter get() {
    // Builds a new presenter on every call and returns what c_2.a gives for appInjector and it.
    return c_2.a(
        appInjector, new SuggestionListPresenter(serviceProvider.get()));
  }

  public static b_2<SuggestionListPresenter> create(
      u4.a_2<SuggestionListPresenter> appInjector,
      m5.a_2<ExtraApi> serviceProvider) {
    return new SuggestionListProvider(appInjector, serviceProvider);
  }
}
