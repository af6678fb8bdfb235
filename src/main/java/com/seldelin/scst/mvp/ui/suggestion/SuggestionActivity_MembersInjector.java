package com.seldelin.scst.mvp.ui.suggestion;

import app.presenter.SubmitPresenter2;

import u4.a_2;

/**
 * Sets SuggestionActivity.presenter from the provider each time injectMembers runs.
 */
public final class SuggestionActivity_MembersInjector
    implements a_2<SuggestionActivity> {
  private final m5.a_2<SubmitPresenter2> presenterProvider;

  public SuggestionActivity_MembersInjector(m5.a_2<SubmitPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<SuggestionActivity> create(
      m5.a_2<SubmitPresenter2> presenterProvider) {
    return new SuggestionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SuggestionActivity instance) {
    // A null activity fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
