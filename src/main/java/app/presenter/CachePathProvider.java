/*
 * Dagger factory for CachePathPresenter. get builds a presenter from the ReservedApi supplied by
 * serviceProvider and runs appInjector on it, returning a separate instance each time.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.ReservedApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CachePathProvider implements Factory<CachePathPresenter> {
  /**
   * Applied to each new presenter after its constructor has run.
   */
  private final MembersInjector<CachePathPresenter> appInjector;

  /**
   * Queried on every get, so this provider controls whether presenters share one ReservedApi.
   */
  private final Provider<ReservedApi> serviceProvider;

  public CachePathProvider(
      MembersInjector<CachePathPresenter> appInjector,
      Provider<ReservedApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CachePathPresenter get() {
    // Builds a new presenter on every call and returns what MembersInjectors.injectMembers gives for appInjector and it.
    return MembersInjectors.injectMembers(
        appInjector, new CachePathPresenter(serviceProvider.get()));
  }

  /**
   * Creates the factory from its two dependencies without calling either one.
   */
  public static Factory<CachePathPresenter> create(
      MembersInjector<CachePathPresenter> appInjector,
      Provider<ReservedApi> serviceProvider) {
    return new CachePathProvider(appInjector, serviceProvider);
  }
}
