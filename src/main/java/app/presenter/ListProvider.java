/*
 * Dagger factory for ListPresenter. get constructs a presenter with the ApiService from
 * apiServiceProvider and passes it through appInjector, giving a fresh object each time.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import network.ApiService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ListProvider implements Factory<ListPresenter> {
  /**
   * Runs member injection on each presenter after construction.
   */
  private final MembersInjector<ListPresenter> appInjector;

  /**
   * Called on every get, so whether presenters share one ApiService depends on this provider.
   */
  private final Provider<ApiService> apiServiceProvider;

  public ListProvider(
      MembersInjector<ListPresenter> appInjector,
      Provider<ApiService> apiServiceProvider) {
    this.appInjector = appInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ListPresenter get() {
    // Builds a new presenter per call and returns what MembersInjectors.injectMembers gives for appInjector and it.
    return MembersInjectors.injectMembers(
        appInjector, new ListPresenter(apiServiceProvider.get()));
  }

  /**
   * Static entry point that stores both arguments in a new factory.
   */
  public static Factory<ListPresenter> create(
      MembersInjector<ListPresenter> appInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ListProvider(appInjector, apiServiceProvider);
  }
}
