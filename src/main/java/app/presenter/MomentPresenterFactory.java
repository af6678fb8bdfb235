package app.presenter;

import app.api.MomentApi;

import v4.b_2;
import v4.c_2;

/**
 * get() makes a new MomentPresenter2 from dataProvider's MomentApi, then returns the value c_2.a
 * gives for membersInjector and it.
 */
public final class MomentPresenterFactory implements b_2<MomentPresenter2> {
  private final u4.a_2<MomentPresenter2> membersInjector;

  private final m5.a_2<MomentApi> dataProvider;

  public MomentPresenterFactory(
      u4.a_2<MomentPresenter2> membersInjector, m5.a_2<MomentApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public MomentPresenter2 get() {
    return c_2.a(
        membersInjector, new MomentPresenter2(dataProvider.get()));
  }

  public static b_2<MomentPresenter2> create(
      u4.a_2<MomentPresenter2> membersInjector, m5.a_2<MomentApi> dataProvider) {
    return new MomentPresenterFactory(membersInjector, dataProvider);
  }
}
