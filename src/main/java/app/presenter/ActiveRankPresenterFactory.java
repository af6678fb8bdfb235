package app.presenter;

import network.ApiService;

import v4.b_2;
import v4.c_2;

/**
 * A fresh ActiveRankPresenter is built per get() from dataProvider's ApiService. The value
 * returned is whatever c_2.a produces with membersInjector.
 */
public final class ActiveRankPresenterFactory implements b_2<ActiveRankPresenter> {
  private final u4.a_2<ActiveRankPresenter> membersInjector;

  private final m5.a_2<ApiService> dataProvider;

  public ActiveRankPresenterFactory(
      u4.a_2<ActiveRankPresenter> membersInjector, m5.a_2<ApiService> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public ActiveRankPresenter get() {
    return c_2.a(
        membersInjector, new ActiveRankPresenter(dataProvider.get()));
  }

  public static b_2<ActiveRankPresenter> create(
      u4.a_2<ActiveRankPresenter> membersInjector,
      m5.a_2<ApiService> dataProvider) {
    return new ActiveRankPresenterFactory(membersInjector, dataProvider);
  }
}
