/*
 * Dagger factory for OptimumPresenter. Each get constructs a presenter from the OptimumApi that
 * serviceProvider returns and runs appInjector over it, returning a separate instance per call.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.OptimumApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OptimumProvider implements Factory<OptimumPresenter> {
  /**
   * Applied to every presenter after its constructor has run.
   */
  private final MembersInjector<OptimumPresenter> appInjector;

  /**
   * Queried on each get, so this provider's scope decides whether OptimumApi is shared.
   */
  private final Provider<OptimumApi> serviceProvider;

  public OptimumProvider(
      MembersInjector<OptimumPresenter> appInjector,
      Provider<OptimumApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OptimumPresenter get() {
    // serviceProvider.get() runs on every call. The fresh presenter goes to MembersInjectors.injectMembers with
    // appInjector.
    return MembersInjectors.injectMembers(
        appInjector, new OptimumPresenter(serviceProvider.get()));
  }

  /**
   * Stores the arguments in a new factory; nothing is resolved here.
   */
  public static Factory<OptimumPresenter> create(
      MembersInjector<OptimumPresenter> appInjector,
      Provider<OptimumApi> serviceProvider) {
    return new OptimumProvider(appInjector, serviceProvider);
  }
}
