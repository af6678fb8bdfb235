package com.seldelin.scst.mvp.ui.pay;

import app.presenter.PayPresenter;
import app.presenter.PayPwdPresenter;

import provider.InstanceProvider;

import injector.FieldInjector;

public final class OrderPayActivityMembersInjector implements FieldInjector<OrderPayActivity> {
    private final InstanceProvider<PayPresenter> payPresenterProvider;
    private final InstanceProvider<PayPwdPresenter> orderPresenterProvider;

    public OrderPayActivityMembersInjector(
            InstanceProvider<PayPresenter> payPresenterProvider,
            InstanceProvider<PayPwdPresenter> orderPresenterProvider) {
        this.payPresenterProvider = payPresenterProvider;
        this.orderPresenterProvider = orderPresenterProvider;
    }

    public static FieldInjector<OrderPayActivity> create(
            InstanceProvider<PayPresenter> payPresenterProvider,
            InstanceProvider<PayPwdPresenter> orderPresenterProvider) {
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
