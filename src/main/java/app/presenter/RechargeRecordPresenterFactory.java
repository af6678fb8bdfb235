/*
 * A Dagger factory. Each get() constructs a RechargeRecordPresenter with an ApiService from the
 * provider, then lets the members injector fill its injected fields.
 */
package app.presenter;

import network.ApiService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Every get() builds a new RechargeRecordPresenter from the provider; nothing is cached.
 */
public final class RechargeRecordPresenterFactory implements Factory<RechargeRecordPresenter> {
    /**
     * Applied to each new presenter after its constructor has run.
     */
    private final MembersInjector<RechargeRecordPresenter> membersInjector;

    private final Provider<ApiService> provider;

    public RechargeRecordPresenterFactory(MembersInjector<RechargeRecordPresenter> membersInjector, Provider<ApiService> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public RechargeRecordPresenter get() {
        // provider.get() runs on every call, so the ApiService instance is shared only if that
        // provider shares it.
        return MembersInjectors.injectMembers(membersInjector, new RechargeRecordPresenter(provider.get()));
    }

    public static Factory<RechargeRecordPresenter> create(MembersInjector<RechargeRecordPresenter> membersInjector, Provider<ApiService> provider) {
        return new RechargeRecordPresenterFactory(membersInjector, provider);
    }
}
