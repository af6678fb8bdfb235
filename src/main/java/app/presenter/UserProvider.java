/*
 * Dagger factory for UserPresenter2. get constructs the presenter with the UserAuthApi from
 * serviceProvider and passes it through appInjector, returning a new instance per call.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.UserAuthApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserProvider implements Factory<UserPresenter2> {
  /**
   * Runs member injection on each presenter after construction.
   */
  private final MembersInjector<UserPresenter2> appInjector;

  /**
   * Queried on every get, so whether presenters share one UserAuthApi depends on this provider.
   */
  private final Provider<UserAuthApi> serviceProvider;

  public UserProvider(
      MembersInjector<UserPresenter2> appInjector,
      Provider<UserAuthApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserPresenter2 get() {
    // Builds a new presenter per call and returns what MembersInjectors.injectMembers gives for appInjector and it.
    return MembersInjectors.injectMembers(
        appInjector, new UserPresenter2(serviceProvider.get()));
  }

  /**
   * Static helper that only stores the two arguments.
   */
  public static Factory<UserPresenter2> create(
      MembersInjector<UserPresenter2> appInjector,
      Provider<UserAuthApi> serviceProvider) {
    return new UserProvider(appInjector, serviceProvider);
  }
}
