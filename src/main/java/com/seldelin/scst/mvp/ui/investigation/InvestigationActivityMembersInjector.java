/*
 * Sets InvestigationActivity's presenter field from a TypedListPresenter provider captured at
 * construction; the static create factory only wraps the constructor. The activity's
 * createPresenter returns that field, so it must be set before it is read there.
 */
package com.seldelin.scst.mvp.ui.investigation;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.TypedListPresenter;

public final class InvestigationActivityMembersInjector implements MembersInjector<InvestigationActivity> {

    private final Provider<TypedListPresenter> presenterProvider;


    public InvestigationActivityMembersInjector(Provider<TypedListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InvestigationActivity> create(
            Provider<TypedListPresenter> presenterProvider) {
        return new InvestigationActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(InvestigationActivity instance) {
        // A null activity throws before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

}
