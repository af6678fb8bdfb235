/*
 * A Dagger factory produces ActiveRankPresenter instances. create or the constructor takes a
 * members injector and an ApiService provider, and each get() call combines the two into a new
 * presenter.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import network.ApiService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A fresh ActiveRankPresenter is built per get() from dataProvider's ApiService. The value
 * returned is whatever MembersInjectors.injectMembers produces with membersInjector.
 */
public final class ActiveRankPresenterFactory implements Factory<ActiveRankPresenter> {
  /**
   * Performs any field or method injection on each presenter after its constructor has run.
   */
  private final MembersInjector<ActiveRankPresenter> membersInjector;

  /**
   * Read once per get(), so each presenter holds whatever ApiService the provider returns at that
   * moment.
   */
  private final Provider<ApiService> dataProvider;

  public ActiveRankPresenterFactory(
      MembersInjector<ActiveRankPresenter> membersInjector, Provider<ApiService> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public ActiveRankPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ActiveRankPresenter(dataProvider.get()));
  }

  /**
   * Static helper that does nothing beyond calling the constructor with the same two arguments.
   */
  public static Factory<ActiveRankPresenter> create(
      MembersInjector<ActiveRankPresenter> membersInjector,
      Provider<ApiService> dataProvider) {
    return new ActiveRankPresenterFactory(membersInjector, dataProvider);
  }
}
