/*
 * Fills SuggestionHistoryActivity.presenter from a Provider. create wraps the provider, and
 * injectMembers assigns presenterProvider.get() to the field, which must stay non-private for this
 * to compile. A null activity raises NullPointerException before any assignment.
 */
package com.seldelin.scst.mvp.ui.suggestion;

import javax.inject.Provider;
import app.presenter.SuggestionListPresenter;

import dagger.MembersInjector;

public final class SuggestionHistoryActivity_MembersInjector
    implements MembersInjector<SuggestionHistoryActivity> {
  private final Provider<SuggestionListPresenter> presenterProvider;

  public SuggestionHistoryActivity_MembersInjector(
      Provider<SuggestionListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SuggestionHistoryActivity> create(
      Provider<SuggestionListPresenter> presenterProvider) {
    return new SuggestionHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SuggestionHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
