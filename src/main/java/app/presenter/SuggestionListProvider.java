/*
 * Dagger factory for SuggestionListPresenter. get creates the presenter around the ExtraApi
 * supplied by serviceProvider and runs appInjector over it, so callers never share one presenter
 * through this factory.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.ExtraApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SuggestionListProvider implements Factory<SuggestionListPresenter> {
  /**
   * Member injection applied to each presenter after its constructor has run.
   */
  private final MembersInjector<SuggestionListPresenter> appInjector;

  /**
   * Consulted on every get, so its scope decides whether ExtraApi is reused between presenters.
   */
  private final Provider<ExtraApi> serviceProvider;

  public SuggestionListProvider(
      MembersInjector<SuggestionListPresenter> appInjector,
      Provider<ExtraApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SuggestionListPresenter get() {
    // Builds a new presenter on every call and returns what MembersInjectors.injectMembers gives for appInjector and it.
    return MembersInjectors.injectMembers(
        appInjector, new SuggestionListPresenter(serviceProvider.get()));
  }

  /**
   * Wraps both dependencies in a new factory without calling either.
   */
  public static Factory<SuggestionListPresenter> create(
      MembersInjector<SuggestionListPresenter> appInjector,
      Provider<ExtraApi> serviceProvider) {
    return new SuggestionListProvider(appInjector, serviceProvider);
  }
}
