package app.presenter;

import app.api.StubApi2;

import v4.b_2;
import v4.c_2;

/**
 * Each get() constructs an AttendanceCountPresenter from the StubApi2 that dataProvider yields,
 * then returns c_2.a's result for membersInjector and that presenter.
 */
public final class AttendanceCountPresenterFactory implements b_2<AttendanceCountPresenter> {
  private final u4.a_2<AttendanceCountPresenter> membersInjector;

  private final m5.a_2<StubApi2> dataProvider;

  public AttendanceCountPresenterFactory(
      u4.a_2<AttendanceCountPresenter> membersInjector,
      m5.a_2<StubApi2> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public AttendanceCountPresenter get() {
    return c_2.a(
        membersInjector, new AttendanceCountPresenter(dataProvider.get()));
  }

  public static b_2<AttendanceCountPresenter> create(
      u4.a_2<AttendanceCountPresenter> membersInjector,
      m5.a_2<StubApi2> dataProvider) {
    return new AttendanceCountPresenterFactory(membersInjector, dataProvider);
  }
}
