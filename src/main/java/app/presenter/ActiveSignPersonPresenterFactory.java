package app.presenter;

import app.api.ActiveApi;

import v4.b_2;
import v4.c_2;

/**
 * A new ActiveSignPersonPresenter is created on every get() from the ActiveApi that dataProvider
 * supplies. The returned value comes from c_2.a with membersInjector.
 */
public final class ActiveSignPersonPresenterFactory implements b_2<ActiveSignPersonPresenter> {
  private final u4.a_2<ActiveSignPersonPresenter> membersInjector;

  private final m5.a_2<ActiveApi> dataProvider;

  public ActiveSignPersonPresenterFactory(
      u4.a_2<ActiveSignPersonPresenter> membersInjector,
      m5.a_2<ActiveApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public ActiveSignPersonPresenter get() {
    return c_2.a(
        membersInjector, new ActiveSignPersonPresenter(dataProvider.get()));
  }

  public static b_2<ActiveSignPersonPresenter> create(
      u4.a_2<ActiveSignPersonPresenter> membersInjector,
      m5.a_2<ActiveApi> dataProvider) {
    return new ActiveSignPersonPresenterFactory(membersInjector, dataProvider);
  }
}
