package app.presenter;

import app.api.ExtraApi;

import v4.b_2;
import v4.c_2;

/**
 * get() builds a fresh SubmitPresenter with dataProvider's ExtraApi and returns the value c_2.a
 * produces for membersInjector and that presenter.
 */
public final class SubmitPresenterFactory implements b_2<SubmitPresenter> {
  private final u4.a_2<SubmitPresenter> membersInjector;

  private final m5.a_2<ExtraApi> dataProvider;

  public SubmitPresenterFactory(
      u4.a_2<SubmitPresenter> membersInjector, m5.a_2<ExtraApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public SubmitPresenter get() {
    return c_2.a(
        membersInjector, new SubmitPresenter(dataProvider.get()));
  }

  public static b_2<SubmitPresenter> create(
      u4.a_2<SubmitPresenter> membersInjector, m5.a_2<ExtraApi> dataProvider) {
    return new SubmitPresenterFactory(membersInjector, dataProvider);
  }
}
