/*
 * A Dagger factory yields WalletBalancePresenter instances. It keeps a members injector and an
 * ApiService provider and applies both on every get() call.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import network.ApiService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() constructs a new WalletBalancePresenter from the ApiService that dataProvider yields,
 * returning what MembersInjectors.injectMembers gives for membersInjector and that presenter.
 */
public final class WalletBalancePresenterFactory implements Factory<WalletBalancePresenter> {
  /**
   * Runs member injection on each presenter after the constructor has received its ApiService.
   */
  private final MembersInjector<WalletBalancePresenter> membersInjector;

  /**
   * Consulted on every get(), so each presenter holds the ApiService the provider returns at that
   * call.
   */
  private final Provider<ApiService> dataProvider;

  public WalletBalancePresenterFactory(
      MembersInjector<WalletBalancePresenter> membersInjector,
      Provider<ApiService> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public WalletBalancePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new WalletBalancePresenter(dataProvider.get()));
  }

  /**
   * Static convenience method with the same effect as calling the constructor.
   */
  public static Factory<WalletBalancePresenter> create(
      MembersInjector<WalletBalancePresenter> membersInjector,
      Provider<ApiService> dataProvider) {
    return new WalletBalancePresenterFactory(membersInjector, dataProvider);
  }
}
