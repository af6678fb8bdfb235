package com.seldelin.scst.mvp.ui.suggestion;

import app.presenter.SuggestionListPresenter;

import u4.a_2;

/**
 * Sets SuggestionHistoryActivity.presenter from the provider each time injectMembers runs.
 */
public final class SuggestionHistoryActivity_MembersInjector
    implements a_2<SuggestionHistoryActivity> {
  private final m5.a_2<SuggestionListPresenter> presenterProvider;

  public SuggestionHistoryActivity_MembersInjector(
      m5.a_2<SuggestionListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<SuggestionHistoryActivity> create(
      m5.a_2<SuggestionListPresenter> presenterProvider) {
    return new SuggestionHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SuggestionHistoryActivity instance) {
    // A null activity fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
