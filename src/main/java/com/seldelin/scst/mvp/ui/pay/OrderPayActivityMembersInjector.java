/*
 * Sets the two @Inject presenter fields of an OrderPayActivity from Dagger providers.
 */
package com.seldelin.scst.mvp.ui.pay;

import app.presenter.PayPresenter;
import app.presenter.PayPwdPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OrderPayActivityMembersInjector implements MembersInjector<OrderPayActivity> {
    private final Provider<PayPresenter> payPresenterProvider;
    private final Provider<PayPwdPresenter> orderPresenterProvider;

    public OrderPayActivityMembersInjector(
            Provider<PayPresenter> payPresenterProvider,
            Provider<PayPwdPresenter> orderPresenterProvider) {
        this.payPresenterProvider = payPresenterProvider;
        this.orderPresenterProvider = orderPresenterProvider;
    }

    public static MembersInjector<OrderPayActivity> create(
            Provider<PayPresenter> payPresenterProvider,
            Provider<PayPwdPresenter> orderPresenterProvider) {
        return new OrderPayActivityMembersInjector(payPresenterProvider, orderPresenterProvider);
    }

    @Override
    public void injectMembers(OrderPayActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.payPresenter = payPresenterProvider.get();
        instance.orderPresenter = orderPresenterProvider.get();
    }
}
