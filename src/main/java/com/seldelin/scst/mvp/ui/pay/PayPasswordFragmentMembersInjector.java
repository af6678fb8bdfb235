package com.seldelin.scst.mvp.ui.pay;

import app.presenter.PayPresenter;

import provider.InstanceProvider;

import injector.FieldInjector;

public final class PayPasswordFragmentMembersInjector implements FieldInjector<PayPasswordFragment> {
    private final InstanceProvider<PayPresenter> payPresenterProvider;

    public PayPasswordFragmentMembersInjector(InstanceProvider<PayPresenter> payPresenterProvider) {
        this.payPresenterProvider = payPresenterProvider;
    }

    public static FieldInjector<PayPasswordFragment> create(
            InstanceProvider<PayPresenter> payPresenterProvider) {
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
