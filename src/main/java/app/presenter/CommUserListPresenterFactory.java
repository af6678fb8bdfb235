package app.presenter;

import app.api.CommUserApi;

import v4.b_2;
import v4.c_2;

/**
 * get() creates a new CommUserListPresenter from the CommUserApi supplied by dataProvider, and
 * returns the result of c_2.a applied to membersInjector and it.
 */
public final class CommUserListPresenterFactory implements b_2<CommUserListPresenter> {
  private final u4.a_2<CommUserListPresenter> membersInjector;

  private final m5.a_2<CommUserApi> dataProvider;

  public CommUserListPresenterFactory(
      u4.a_2<CommUserListPresenter> membersInjector,
      m5.a_2<CommUserApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public CommUserListPresenter get() {
    return c_2.a(
        membersInjector, new CommUserListPresenter(dataProvider.get()));
  }

  public static b_2<CommUserListPresenter> create(
      u4.a_2<CommUserListPresenter> membersInjector,
      m5.a_2<CommUserApi> dataProvider) {
    return new CommUserListPresenterFactory(membersInjector, dataProvider);
  }
}
