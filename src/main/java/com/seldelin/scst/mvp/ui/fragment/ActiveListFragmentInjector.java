/*
 * Implements Dagger's MembersInjector for ActiveListFragment: create wraps a Provider of
 * FilteredActiveListPresenter, and every injectMembers call fetches one presenter from it and
 * stores it on the given fragment.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.FilteredActiveListPresenter;

/**
 * Fills ActiveListFragment's activeListPresenter. The field must stay non-private so this same-package
 * class can assign it.
 */
public final class ActiveListFragmentInjector implements MembersInjector<ActiveListFragment> {
    private final Provider<FilteredActiveListPresenter> provider;

    public ActiveListFragmentInjector(Provider<FilteredActiveListPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<ActiveListFragment> create(Provider<FilteredActiveListPresenter> provider) {
        return new ActiveListFragmentInjector(provider);
    }

    @Override
    public void injectMembers(ActiveListFragment fragment) {
        // A null fragment is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (fragment == null) {
            throw new NullPointerException ("Cannot inject members into a null reference");
        } else {
            fragment.activeListPresenter = provider.get();
        }
    }
}
