/*
 * Sets PsychHomeActivity's presenter field from a Dagger provider. The constructor, or create,
 * stores the provider, and each injectMembers call pulls one FormSubmitPresenter and assigns it.
 */
package com.seldelin.scst.mvp.ui.psych;

import app.presenter.FormSubmitPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PsychHomeActivity_MembersInjector implements MembersInjector<PsychHomeActivity> {
    private final Provider<FormSubmitPresenter> presenterProvider;

    public PsychHomeActivity_MembersInjector(Provider<FormSubmitPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PsychHomeActivity instance) {
        // A null activity gets a NullPointerException and nothing is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<PsychHomeActivity> create(Provider<FormSubmitPresenter> presenterProvider) {
        return new PsychHomeActivity_MembersInjector(presenterProvider);
    }
}
