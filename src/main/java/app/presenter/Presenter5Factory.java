package app.presenter;

import app.api.VersionApi;

import v4.b_2;
import v4.c_2;

/**
 * Each get() builds a new VersionPresenter from the VersionApi that dataProvider yields, then
 * returns what c_2.a gives for membersInjector and that presenter.
 */
public final class Presenter5Factory implements b_2<VersionPresenter> {
  private final u4.a_2<VersionPresenter> membersInjector;

  private final m5.a_2<VersionApi> dataProvider;

  public Presenter5Factory(
      u4.a_2<VersionPresenter> membersInjector, m5.a_2<VersionApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public VersionPresenter get() {
    return c_2.a(
        membersInjector, new VersionPresenter(dataProvider.get()));
  }

  public static b_2<VersionPresenter> create(
      u4.a_2<VersionPresenter> membersInjector, m5.a_2<VersionApi> dataProvider) {
    return new Presenter5Factory(membersInjector, dataProvider);
  }
}
