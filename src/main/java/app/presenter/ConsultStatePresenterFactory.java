/*
 * A Dagger factory provides ConsultStatePresenter instances. It combines a members injector with
 * an ApiService provider on every get() call.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import network.ApiService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() constructs a fresh ConsultStatePresenter around the ApiService from dataProvider. It
 * returns the value MembersInjectors.injectMembers yields for membersInjector and that presenter.
 */
public final class ConsultStatePresenterFactory implements Factory<ConsultStatePresenter> {
  /**
   * Performs member injection on each presenter after construction.
   */
  private final MembersInjector<ConsultStatePresenter> membersInjector;

  /**
   * Read on every get(), so each presenter holds the ApiService the provider currently returns.
   */
  private final Provider<ApiService> dataProvider;

  public ConsultStatePresenterFactory(
      MembersInjector<ConsultStatePresenter> membersInjector, Provider<ApiService> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public ConsultStatePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ConsultStatePresenter(dataProvider.get()));
  }

  /**
   * Static helper that forwards both arguments to the constructor.
   */
  public static Factory<ConsultStatePresenter> create(
      MembersInjector<ConsultStatePresenter> membersInjector,
      Provider<ApiService> dataProvider) {
    return new ConsultStatePresenterFactory(membersInjector, dataProvider);
  }
}
