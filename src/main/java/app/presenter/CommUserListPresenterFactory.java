/*
 * A Dagger factory yields CommUserListPresenter instances. It keeps a members injector and a
 * CommUserApi provider and uses both on each get() call.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.CommUserApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * get() creates a new CommUserListPresenter from the CommUserApi supplied by dataProvider, and
 * returns the result of MembersInjectors.injectMembers applied to membersInjector and it.
 */
public final class CommUserListPresenterFactory implements Factory<CommUserListPresenter> {
  /**
   * Completes injection of each presenter's members after the constructor has received its
   * CommUserApi.
   */
  private final MembersInjector<CommUserListPresenter> membersInjector;

  /**
   * Consulted on every get(), so the presenter is bound to the CommUserApi the provider returns
   * then.
   */
  private final Provider<CommUserApi> dataProvider;

  public CommUserListPresenterFactory(
      MembersInjector<CommUserListPresenter> membersInjector,
      Provider<CommUserApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public CommUserListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CommUserListPresenter(dataProvider.get()));
  }

  /**
   * Static creation method equivalent to calling the constructor directly.
   */
  public static Factory<CommUserListPresenter> create(
      MembersInjector<CommUserListPresenter> membersInjector,
      Provider<CommUserApi> dataProvider) {
    return new CommUserListPresenterFactory(membersInjector, dataProvider);
  }
}
