/*
 * Creates ServicePresenter instances for Dagger. get requests an ApiService from its provider
 * every time, builds a new presenter with it and applies the members injector before returning it,
 * so repeated calls give distinct presenters. create returns a new factory holding the injector
 * and provider passed in.
 */
package app.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import network.ApiService;

import javax.inject.Provider;

public final class ServicePresenterFactory implements Factory<ServicePresenter> {
    private final MembersInjector<ServicePresenter> membersInjector;

    private final Provider<ApiService> apiServiceProvider;

    public ServicePresenterFactory(
            MembersInjector<ServicePresenter> membersInjector,
            Provider<ApiService> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ServicePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new ServicePresenter(apiServiceProvider.get()));
    }

    public static Factory<ServicePresenter> create(
            MembersInjector<ServicePresenter> membersInjector,
            Provider<ApiService> apiServiceProvider) {
        return new ServicePresenterFactory(membersInjector, apiServiceProvider);
    }
}
