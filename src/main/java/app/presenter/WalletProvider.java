package app.presenter;

import network.ApiService;

import v4.b_2;
import v4.c_2;

/**
 * Supplies WalletPresenter instances backed by the ApiService from apiServiceProvider.
 */
public final class WalletProvider implements b_2<WalletPresenter> {
  private final u4.a_2<WalletPresenter> appInjector;

  private final m5.a_2<ApiService> apiServiceProvider;

  public WalletProvider(
      u4.a_2<WalletPresenter> appInjector,
      m5.a_2<ApiService> apiServiceProvider) {
    this.appInjector = appInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WalletPresenter get() {
    // apiServiceProvider.get() runs on every call. The fresh presenter goes to c_2.a with
    // appInjector.
    return c_2.a(
        appInjector, new WalletPresenter(apiServiceProvider.get()));
  }

  public static b_2<WalletPresenter> create(
      u4.a_2<WalletPresenter> appInjector,
      m5.a_2<ApiService> apiServiceProvider) {
    return new WalletProvider(appInjector, apiServiceProvider);
  }
}
