/*
 * Dagger factory for AdviceListPresenter. Each get call builds a separate presenter around the
 * ApiService from apiServiceProvider and then runs it through the stored MembersInjector, so two
 * calls never return the same instance.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import network.ApiService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AdviceListProvider implements Factory<AdviceListPresenter> {
  /**
   * This injector is applied to every presenter after its constructor has run.
   */
  private final MembersInjector<AdviceListPresenter> appInjector;

  /**
   * This provider is queried again on each get, so its own scope decides whether presenters share
   * one ApiService.
   */
  private final Provider<ApiService> apiServiceProvider;

  public AdviceListProvider(
      MembersInjector<AdviceListPresenter> appInjector,
      Provider<ApiService> apiServiceProvider) {
    this.appInjector = appInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdviceListPresenter get() {
    // Builds a new presenter on every call and returns what MembersInjectors.injectMembers gives for appInjector and it.
    return MembersInjectors.injectMembers(
        appInjector, new AdviceListPresenter(apiServiceProvider.get()));
  }

  /**
   * Static entry point that only wraps both arguments; nothing is resolved until get runs.
   */
  public static Factory<AdviceListPresenter> create(
      MembersInjector<AdviceListPresenter> appInjector,
      Provider<ApiService> apiServiceProvider) {
    return new AdviceListProvider(appInjector, apiServiceProvider);
  }
}
