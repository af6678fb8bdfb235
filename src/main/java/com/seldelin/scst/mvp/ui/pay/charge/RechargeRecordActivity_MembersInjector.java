/*
 * Fills the presenter field of a RechargeRecordActivity from the Provider this object was built
 * with; create is a factory for the same object, and each injectMembers call asks the provider for
 * a new value.
 */
package com.seldelin.scst.mvp.ui.pay.charge;

import app.presenter.RechargeRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeRecordActivity_MembersInjector implements MembersInjector<RechargeRecordActivity> {

    private final Provider<RechargeRecordPresenter> provider;

    public RechargeRecordActivity_MembersInjector(Provider<RechargeRecordPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<RechargeRecordActivity> create(Provider<RechargeRecordPresenter> provider) {
        return new RechargeRecordActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(RechargeRecordActivity instance) {
        // A null activity is rejected before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }
}
