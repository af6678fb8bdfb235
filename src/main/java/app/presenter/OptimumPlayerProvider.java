/*
 * Dagger factory for OptimumPlayerPresenter. get creates the presenter with an OptimumApi from
 * serviceProvider and then applies appInjector, so no two calls return the same object.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.OptimumApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OptimumPlayerProvider implements Factory<OptimumPlayerPresenter> {
  /**
   * Member injection applied to each presenter after its constructor has run.
   */
  private final MembersInjector<OptimumPlayerPresenter> appInjector;

  /**
   * Consulted on every get, so whether presenters share one OptimumApi rests with this provider.
   */
  private final Provider<OptimumApi> serviceProvider;

  public OptimumPlayerProvider(
      MembersInjector<OptimumPlayerPresenter> appInjector,
      Provider<OptimumApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OptimumPlayerPresenter get() {
    // Builds a new presenter on every call and returns whatever MembersInjectors.injectMembers gives for appInjector and
    // it.
    return MembersInjectors.injectMembers(
        appInjector, new OptimumPlayerPresenter(serviceProvider.get()));
  }

  /**
   * Static helper that only stores both arguments in a new factory.
   */
  public static Factory<OptimumPlayerPresenter> create(
      MembersInjector<OptimumPlayerPresenter> appInjector,
      Provider<OptimumApi> serviceProvider) {
    return new OptimumPlayerProvider(appInjector, serviceProvider);
  }
}
