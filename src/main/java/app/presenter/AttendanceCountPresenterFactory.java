/*
 * A Dagger factory creates AttendanceCountPresenter instances. It pairs a members injector with a
 * StubResultApi provider and uses both on every get() call.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.StubResultApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() constructs an AttendanceCountPresenter from the StubResultApi that dataProvider yields,
 * then returns MembersInjectors.injectMembers's result for membersInjector and that presenter.
 */
public final class AttendanceCountPresenterFactory implements Factory<AttendanceCountPresenter> {
  /**
   * Runs member injection on each presenter once the constructor has given it the StubResultApi.
   */
  private final MembersInjector<AttendanceCountPresenter> membersInjector;

  /**
   * Asked for a StubResultApi on every get(), so each presenter receives the provider's current
   * instance.
   */
  private final Provider<StubResultApi> dataProvider;

  public AttendanceCountPresenterFactory(
      MembersInjector<AttendanceCountPresenter> membersInjector,
      Provider<StubResultApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public AttendanceCountPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AttendanceCountPresenter(dataProvider.get()));
  }

  /**
   * Static shortcut that just forwards both arguments to the constructor.
   */
  public static Factory<AttendanceCountPresenter> create(
      MembersInjector<AttendanceCountPresenter> membersInjector,
      Provider<StubResultApi> dataProvider) {
    return new AttendanceCountPresenterFactory(membersInjector, dataProvider);
  }
}
