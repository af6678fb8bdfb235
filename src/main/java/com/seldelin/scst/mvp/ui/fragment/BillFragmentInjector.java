/*
 * Implements Dagger's MembersInjector for BillFragment: the provider passed to create is held
 * unchanged, and injectMembers fetches a BillListPresenter from it on each call and assigns it to
 * the fragment.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.BillListPresenter;

/**
 * Fills BillFragment's billListPresenter. The field must stay non-private so this same-package class can
 * assign it.
 */
public final class BillFragmentInjector implements MembersInjector<BillFragment> {
    private final Provider<BillListPresenter> provider;

    public BillFragmentInjector(Provider<BillListPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<BillFragment> create(Provider<BillListPresenter> presenterProvider) {
        return new BillFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BillFragment fragment) {
        // Passing null throws a NullPointerException and leaves the provider untouched.
        if (fragment == null) {
            throw new NullPointerException ("Cannot inject members into a null reference");
        } else {
            fragment.billListPresenter = provider.get();
        }
    }
}
