/*
 * Fills SuggestionActivity.presenter from a Provider. create wraps the provider, and each
 * injectMembers call assigns whatever presenterProvider.get() returns to the package-visible
 * field. It throws NullPointerException when given a null activity.
 */
package com.seldelin.scst.mvp.ui.suggestion;

import javax.inject.Provider;
import app.presenter.SubmitPresenter2;

import dagger.MembersInjector;

public final class SuggestionActivity_MembersInjector
    implements MembersInjector<SuggestionActivity> {
  private final Provider<SubmitPresenter2> presenterProvider;

  public SuggestionActivity_MembersInjector(Provider<SubmitPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SuggestionActivity> create(
      Provider<SubmitPresenter2> presenterProvider) {
    return new SuggestionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SuggestionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
