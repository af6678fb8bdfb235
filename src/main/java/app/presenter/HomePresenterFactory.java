/*
 * Dagger factory for HomePresenter. get() takes an ApiService from the stored Provider, constructs
 * the presenter with it, and passes it with the stored MembersInjector to
 * MembersInjectors.injectMembers.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import network.ApiService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    /**
     * Holds the MembersInjector; presenterProvider holds the ApiService Provider.
     */
    private final MembersInjector<HomePresenter> provider;
    private final Provider<ApiService> presenterProvider;

    public HomePresenterFactory(MembersInjector<HomePresenter> membersInjector, Provider<ApiService> provider) {
        this.provider = membersInjector;
        this.presenterProvider = provider;
    }

    public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector, Provider<ApiService> provider) {
        return new HomePresenterFactory(membersInjector, provider);
    }

    @Override
    public HomePresenter get() {
        // Each call creates a new presenter and returns MembersInjectors.injectMembers's result.
        return MembersInjectors.injectMembers(this.provider, new HomePresenter(this.presenterProvider.get()));
    }
}
