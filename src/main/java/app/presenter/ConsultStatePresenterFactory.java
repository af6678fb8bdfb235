package app.presenter;

import network.ApiService;

import v4.b_2;
import v4.c_2;

/**
 * Every get() constructs a fresh ConsultStatePresenter around the ApiService from dataProvider. It
 * returns the value c_2.a yields for membersInjector and that presenter.
 */
public final class ConsultStatePresenterFactory implements b_2<ConsultStatePresenter> {
  private final u4.a_2<ConsultStatePresenter> membersInjector;

  private final m5.a_2<ApiService> dataProvider;

  public ConsultStatePresenterFactory(
      u4.a_2<ConsultStatePresenter> membersInjector, m5.a_2<ApiService> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public ConsultStatePresenter get() {
    return c_2.a(
        membersInjector, new ConsultStatePresenter(dataProvider.get()));
  }

  public static b_2<ConsultStatePresenter> create(
      u4.a_2<ConsultStatePresenter> membersInjector,
      m5.a_2<ApiService> dataProvider) {
    return new ConsultStatePresenterFactory(membersInjector, dataProvider);
  }
}
