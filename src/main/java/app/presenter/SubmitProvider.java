/*
 * Dagger factory for SubmitPresenter2. get constructs the presenter with the ExtraApi from
 * serviceProvider and passes it through appInjector, producing a separate instance each time.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.ExtraApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SubmitProvider implements Factory<SubmitPresenter2> {
  /**
   * The injector applied once each presenter's constructor has finished.
   */
  private final MembersInjector<SubmitPresenter2> appInjector;

  /**
   * Read again on each get, so sharing of ExtraApi follows this provider's scope.
   */
  private final Provider<ExtraApi> serviceProvider;

  public SubmitProvider(
      MembersInjector<SubmitPresenter2> appInjector,
      Provider<ExtraApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SubmitPresenter2 get() {
    // Builds a new presenter per call and returns what MembersInjectors.injectMembers gives for appInjector and it.
    return MembersInjectors.injectMembers(
        appInjector, new SubmitPresenter2(serviceProvider.get()));
  }

  /**
   * Only stores the two arguments in a new factory.
   */
  public static Factory<SubmitPresenter2> create(
      MembersInjector<SubmitPresenter2> appInjector,
      Provider<ExtraApi> serviceProvider) {
    return new SubmitProvider(appInjector, serviceProvider);
  }
}
