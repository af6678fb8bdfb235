/*
 * Dagger members injector that fills the only @Inject field of PayPasswordFragment, its
 * PayPresenter, from a provider.
 */
package com.seldelin.scst.mvp.ui.pay;

import app.presenter.PayPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PayPasswordFragmentMembersInjector implements MembersInjector<PayPasswordFragment> {
    private final Provider<PayPresenter> payPresenterProvider;

    public PayPasswordFragmentMembersInjector(Provider<PayPresenter> payPresenterProvider) {
        this.payPresenterProvider = payPresenterProvider;
    }

    public static MembersInjector<PayPasswordFragment> create(
            Provider<PayPresenter> payPresenterProvider) {
        return new PayPasswordFragmentMembersInjector(payPresenterProvider);
    }

    @Override
    public void injectMembers(PayPasswordFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.payPresenter = payPresenterProvider.get();
    }

}
