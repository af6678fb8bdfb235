/*
 * Implements Dagger's MembersInjector for InfoFragment: the ConsultPresenter provider from create
 * is kept, and each injectMembers call assigns one fetched presenter to the fragment's
 * consultPresenter.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.ConsultPresenter;

public final class InfoFragmentInjector implements MembersInjector<InfoFragment> {

    private final Provider<ConsultPresenter> provider;

    public InfoFragmentInjector(Provider<ConsultPresenter> mProvider) {
        provider = mProvider;
    }

    public static MembersInjector<InfoFragment> create(Provider<ConsultPresenter> mProvider) {
        return new InfoFragmentInjector(mProvider);
    }

    @Override
    public void injectMembers(InfoFragment fragment) {
        // A null fragment ends in a NullPointerException with no presenter fetched.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            fragment.consultPresenter = provider.get();
        }
    }
}
