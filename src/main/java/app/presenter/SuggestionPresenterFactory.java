/*
 * A Dagger factory supplies SuggestionPresenter instances. It combines a members injector with an
 * ExtraApi provider each time get() is called.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.ExtraApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a SuggestionPresenter with the ExtraApi from dataProvider and returns MembersInjectors.injectMembers's
 * result for membersInjector and that presenter.
 */
public final class SuggestionPresenterFactory implements Factory<SuggestionPresenter> {
  /**
   * Performs any member injection on each presenter after construction.
   */
  private final MembersInjector<SuggestionPresenter> membersInjector;

  /**
   * Read on every get(), so each presenter is given the ExtraApi the provider returns then.
   */
  private final Provider<ExtraApi> dataProvider;

  public SuggestionPresenterFactory(
      MembersInjector<SuggestionPresenter> membersInjector, Provider<ExtraApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public SuggestionPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SuggestionPresenter(dataProvider.get()));
  }

  /**
   * Static helper that forwards both arguments to the constructor and returns the result.
   */
  public static Factory<SuggestionPresenter> create(
      MembersInjector<SuggestionPresenter> membersInjector, Provider<ExtraApi> dataProvider) {
    return new SuggestionPresenterFactory(membersInjector, dataProvider);
  }
}
