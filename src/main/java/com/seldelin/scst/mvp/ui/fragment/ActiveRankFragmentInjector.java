/*
 * Implements Dagger's MembersInjector for ActiveRankFragment; create and the constructor just keep
 * the Provider, and each injectMembers call pulls an ActiveRankPresenter from it into the
 * fragment.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.ActiveRankPresenter;

/**
 * Fills ActiveRankFragment's activeRankPresenter. The field must stay non-private for this same-package
 * assignment.
 */
public final class ActiveRankFragmentInjector implements MembersInjector<ActiveRankFragment> {
    private final Provider<ActiveRankPresenter> provider;

    public ActiveRankFragmentInjector(Provider<ActiveRankPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<ActiveRankFragment> create(Provider<ActiveRankPresenter> provider) {
        return new ActiveRankFragmentInjector(provider);
    }

    @Override
    public void injectMembers(ActiveRankFragment fragment) {
        // Null is refused with a NullPointerException, so the provider is only consulted for a
        // real fragment.
        if (fragment == null) {
            throw new NullPointerException ("Cannot inject members into a null reference");
        } else {
            fragment.activeRankPresenter = provider.get();
        }
    }
}
