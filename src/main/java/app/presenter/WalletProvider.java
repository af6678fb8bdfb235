/*
 * Dagger factory for WalletPresenter. Each get builds the presenter from the ApiService returned
 * by apiServiceProvider and runs appInjector over it, so successive calls yield separate
 * presenters.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import network.ApiService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WalletProvider implements Factory<WalletPresenter> {
  /**
   * The injector applied to each presenter after its constructor has run.
   */
  private final MembersInjector<WalletPresenter> appInjector;

  /**
   * Asked on every get, so this provider's scope decides whether ApiService is shared.
   */
  private final Provider<ApiService> apiServiceProvider;

  public WalletProvider(
      MembersInjector<WalletPresenter> appInjector,
      Provider<ApiService> apiServiceProvider) {
    this.appInjector = appInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WalletPresenter get() {
    // apiServiceProvider.get() runs on every call. The fresh presenter goes to MembersInjectors.injectMembers with
    // appInjector.
    return MembersInjectors.injectMembers(
        appInjector, new WalletPresenter(apiServiceProvider.get()));
  }

  /**
   * Wraps the two arguments in a new factory; neither is used until get.
   */
  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> appInjector,
      Provider<ApiService> apiServiceProvider) {
    return new WalletProvider(appInjector, apiServiceProvider);
  }
}
