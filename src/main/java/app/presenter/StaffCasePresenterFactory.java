/*
 * A Dagger factory produces StaffCasePresenter instances. It pairs a members injector with an
 * ApiService provider on every get() call.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import network.ApiService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() creates a new StaffCasePresenter around the ApiService from dataProvider. It returns
 * what MembersInjectors.injectMembers yields for membersInjector and that presenter.
 */
public final class StaffCasePresenterFactory implements Factory<StaffCasePresenter> {
  /**
   * Carries out member injection on each presenter after its constructor has run.
   */
  private final MembersInjector<StaffCasePresenter> membersInjector;

  /**
   * Asked on every get(), so each presenter is built on the ApiService the provider currently
   * supplies.
   */
  private final Provider<ApiService> dataProvider;

  public StaffCasePresenterFactory(
      MembersInjector<StaffCasePresenter> membersInjector, Provider<ApiService> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public StaffCasePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new StaffCasePresenter(dataProvider.get()));
  }

  /**
   * Static helper that does no more than call the constructor.
   */
  public static Factory<StaffCasePresenter> create(
      MembersInjector<StaffCasePresenter> membersInjector, Provider<ApiService> dataProvider) {
    return new StaffCasePresenterFactory(membersInjector, dataProvider);
  }
}
