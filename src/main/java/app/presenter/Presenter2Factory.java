package app.presenter;

import app.api.MomentApi;

import v4.b_2;
import v4.c_2;

/**
 * A new MomentMessagePresenter is built on every get() from the MomentApi that dataProvider
 * yields. The returned value comes from c_2.a with membersInjector.
 */
public final class Presenter2Factory implements b_2<MomentMessagePresenter> {
  private final u4.a_2<MomentMessagePresenter> membersInjector;

  private final m5.a_2<MomentApi> dataProvider;

  public Presenter2Factory(
      u4.a_2<MomentMessagePresenter> membersInjector, m5.a_2<MomentApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public MomentMessagePresenter get() {
    return c_2.a(
        membersInjector, new MomentMessagePresenter(dataProvider.get()));
  }

  public static b_2<MomentMessagePresenter> create(
      u4.a_2<MomentMessagePresenter> membersInjector, m5.a_2<MomentApi> dataProvider) {
    return new Presenter2Factory(membersInjector, dataProvider);
  }
}
