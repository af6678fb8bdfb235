package app.presenter;

import network.ApiService;

import v4.b_2;
import v4.c_2;

/**
 * Each get() constructs a new WalletBalancePresenter from the ApiService that dataProvider yields,
 * returning what c_2.a gives for membersInjector and that presenter.
 */
public final class WalletBalancePresenterFactory implements b_2<WalletBalancePresenter> {
  private final u4.a_2<WalletBalancePresenter> membersInjector;

  private final m5.a_2<ApiService> dataProvider;

  public WalletBalancePresenterFactory(
      u4.a_2<WalletBalancePresenter> membersInjector,
      m5.a_2<ApiService> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public WalletBalancePresenter get() {
    return c_2.a(
        membersInjector, new WalletBalancePresenter(dataProvider.get()));
  }

  public static b_2<WalletBalancePresenter> create(
      u4.a_2<WalletBalancePresenter> membersInjector,
      m5.a_2<ApiService> dataProvider) {
    return new WalletBalancePresenterFactory(membersInjector, dataProvider);
  }
}
