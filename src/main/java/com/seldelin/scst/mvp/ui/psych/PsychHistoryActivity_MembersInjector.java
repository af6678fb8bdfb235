/*
 * Sets PsychHistoryActivity's presenter field from a Dagger provider. The constructor, or create,
 * stores the provider, and each injectMembers call pulls one SuggestionPresenter2 and assigns it.
 */
package com.seldelin.scst.mvp.ui.psych;

import app.presenter.SuggestionPresenter2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PsychHistoryActivity_MembersInjector implements MembersInjector<PsychHistoryActivity> {
    private final Provider<SuggestionPresenter2> presenterProvider;

    public PsychHistoryActivity_MembersInjector(Provider<SuggestionPresenter2> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PsychHistoryActivity instance) {
        // A null activity is rejected with NullPointerException before the provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<PsychHistoryActivity> create(Provider<SuggestionPresenter2> presenterProvider) {
        return new PsychHistoryActivity_MembersInjector(presenterProvider);
    }
}
