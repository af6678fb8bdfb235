/*
 * Dagger factory for MomentPresenter3. get builds a presenter from the MomentStubApi supplied by
 * serviceProvider and passes it to appInjector, so every call yields its own instance.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.MomentStubApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MomentProvider implements Factory<MomentPresenter3> {
  /**
   * The injector run on each presenter after it is built.
   */
  private final MembersInjector<MomentPresenter3> appInjector;

  /**
   * Read on each get, so its scope determines whether MomentStubApi is shared.
   */
  private final Provider<MomentStubApi> serviceProvider;

  public MomentProvider(
      MembersInjector<MomentPresenter3> appInjector,
      Provider<MomentStubApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MomentPresenter3 get() {
    // serviceProvider.get() runs on every call. The fresh presenter goes to MembersInjectors.injectMembers with
    // appInjector.
    return MembersInjectors.injectMembers(
        appInjector, new MomentPresenter3(serviceProvider.get()));
  }

  /**
   * Wraps the two dependencies without calling either one.
   */
  public static Factory<MomentPresenter3> create(
      MembersInjector<MomentPresenter3> appInjector,
      Provider<MomentStubApi> serviceProvider) {
    return new MomentProvider(appInjector, serviceProvider);
  }
}
