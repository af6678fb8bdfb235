/*
 * A Dagger factory. get() builds the presenter with a BillListApi from the provider, then runs the
 * members injector on it, so injected fields are filled after the constructor has finished.
 */
package app.presenter;

import app.api.BillListApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Every get() builds a new BillListPresenter from the provider; nothing is cached.
 */
public final class BillListPresenterFactory implements Factory<BillListPresenter> {
    /**
     * Fills the presenter's injected members once the constructor has run.
     */
    private final MembersInjector<BillListPresenter> membersInjector;

    private final Provider<BillListApi> provider;

    public BillListPresenterFactory(MembersInjector<BillListPresenter> membersInjector, Provider<BillListApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public BillListPresenter get() {
        // provider.get() runs on every get(), so whether the api instance is shared depends on
        // that provider's scope.
        return MembersInjectors.injectMembers(membersInjector, new BillListPresenter(provider.get()));
    }

    public static Factory<BillListPresenter> create(MembersInjector<BillListPresenter> membersInjector, Provider<BillListApi> provider) {
        return new BillListPresenterFactory(membersInjector, provider);
    }
}
