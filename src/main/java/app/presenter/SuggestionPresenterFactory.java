package app.presenter;

import app.api.ExtraApi;

import v4.b_2;
import v4.c_2;

/**
 * Each get() builds a SuggestionPresenter with the ExtraApi from dataProvider and returns c_2.a's
 * result for membersInjector and that presenter.
 */
public final class SuggestionPresenterFactory implements b_2<SuggestionPresenter> {
  private final u4.a_2<SuggestionPresenter> membersInjector;

  private final m5.a_2<ExtraApi> dataProvider;

  public SuggestionPresenterFactory(
      u4.a_2<SuggestionPresenter> membersInjector, m5.a_2<ExtraApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public SuggestionPresenter get() {
    return c_2.a(
        membersInjector, new SuggestionPresenter(dataProvider.get()));
  }

  public static b_2<SuggestionPresenter> create(
      u4.a_2<SuggestionPresenter> membersInjector, m5.a_2<ExtraApi> dataProvider) {
    return new SuggestionPresenterFactory(membersInjector, dataProvider);
  }
}
