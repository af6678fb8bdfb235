/*
 * Implements Dagger's MembersInjector for CouponItemFragment: each injectMembers call takes a
 * CouponPresenter from the provider given to create and stores it in the fragment's
 * couponPresenter field.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.CouponPresenter;

public final class CouponItemFragmentInjector implements MembersInjector<CouponItemFragment> {
    private final Provider<CouponPresenter> provider;

    public CouponItemFragmentInjector(Provider<CouponPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<CouponItemFragment> create(Provider<CouponPresenter> provider) {
        return new CouponItemFragmentInjector(provider);
    }

    @Override
    public void injectMembers(CouponItemFragment instance) {
        // Null input throws a NullPointerException before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.couponPresenter = provider.get();
        }
    }
}
