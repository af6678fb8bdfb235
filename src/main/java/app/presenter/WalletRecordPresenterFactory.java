/*
 * A Dagger factory. get() constructs a WalletRecordPresenter from a provided ApiService, then
 * passes it through the members injector so that injected fields are set after construction.
 */
package app.presenter;

import network.ApiService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Every get() builds a new WalletRecordPresenter from the provider; nothing is cached.
 */
public final class WalletRecordPresenterFactory implements Factory<WalletRecordPresenter> {
    /**
     * Runs member injection on each newly built presenter.
     */
    private final MembersInjector<WalletRecordPresenter> membersInjector;

    private final Provider<ApiService> provider;

    public WalletRecordPresenterFactory(MembersInjector<WalletRecordPresenter> membersInjector, Provider<ApiService> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public WalletRecordPresenter get() {
        // Asks the provider on each call, so sharing of ApiService is up to that provider's scope.
        return MembersInjectors.injectMembers(membersInjector, new WalletRecordPresenter(provider.get()));
    }

    public static Factory<WalletRecordPresenter> create(MembersInjector<WalletRecordPresenter> membersInjector, Provider<ApiService> provider) {
        return new WalletRecordPresenterFactory(membersInjector, provider);
    }
}
