/*
 * Builds HomeIconPresenter objects for Dagger. get fetches an ApiService from the provider,
 * constructs a new presenter around it and runs the members injector on that object before handing
 * it back, so each call yields a separate presenter. create pairs an injector with a provider in a
 * new factory.
 */
package app.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import network.ApiService;

import javax.inject.Provider;

public final class HomeIconPresenterFactory implements Factory<HomeIconPresenter> {
    private final MembersInjector<HomeIconPresenter> membersInjector;

    private final Provider<ApiService> apiServiceProvider;

    public HomeIconPresenterFactory(
            MembersInjector<HomeIconPresenter> membersInjector,
            Provider<ApiService> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public HomeIconPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new HomeIconPresenter(apiServiceProvider.get()));
    }

    public static Factory<HomeIconPresenter> create(
            MembersInjector<HomeIconPresenter> membersInjector,
            Provider<ApiService> apiServiceProvider) {
        return new HomeIconPresenterFactory(membersInjector, apiServiceProvider);
    }
}
