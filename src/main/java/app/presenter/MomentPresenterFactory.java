/*
 * A Dagger factory supplies MomentPresenter2 instances. It combines a members injector and a
 * MomentApi provider on each get() call.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.MomentApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * get() makes a new MomentPresenter2 from dataProvider's MomentApi, then returns the value MembersInjectors.injectMembers
 * gives for membersInjector and it.
 */
public final class MomentPresenterFactory implements Factory<MomentPresenter2> {
  /**
   * Injects any remaining members into each presenter after it is constructed.
   */
  private final MembersInjector<MomentPresenter2> membersInjector;

  /**
   * Called once per get(), so each presenter uses the MomentApi the provider returns at that call.
   */
  private final Provider<MomentApi> dataProvider;

  public MomentPresenterFactory(
      MembersInjector<MomentPresenter2> membersInjector, Provider<MomentApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public MomentPresenter2 get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MomentPresenter2(dataProvider.get()));
  }

  /**
   * Static shortcut for the constructor with identical arguments.
   */
  public static Factory<MomentPresenter2> create(
      MembersInjector<MomentPresenter2> membersInjector, Provider<MomentApi> dataProvider) {
    return new MomentPresenterFactory(membersInjector, dataProvider);
  }
}
