/*
 * Dagger factory for BillPresenter. get constructs a presenter from the BillApi supplied by
 * serviceProvider and passes it through appInjector, so a new presenter comes back on every call.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.BillApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BillProvider implements Factory<BillPresenter> {
  /**
   * Member injection for each presenter runs after construction.
   */
  private final MembersInjector<BillPresenter> appInjector;

  /**
   * This is read on every get, so whether presenters share a BillApi depends on this provider.
   */
  private final Provider<BillApi> serviceProvider;

  public BillProvider(
      MembersInjector<BillPresenter> appInjector,
      Provider<BillApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BillPresenter get() {
    // Builds a new presenter per call and returns what MembersInjectors.injectMembers gives for appInjector and it.
    return MembersInjectors.injectMembers(
        appInjector, new BillPresenter(serviceProvider.get()));
  }

  /**
   * Wraps the two arguments in a new factory without resolving either one.
   */
  public static Factory<BillPresenter> create(
      MembersInjector<BillPresenter> appInjector,
      Provider<BillApi> serviceProvider) {
    return new BillProvider(appInjector, serviceProvider);
  }
}
