/*
 * Supplies OrderPresenter instances to Dagger. get draws an ApiService from the provider, passes
 * it to a newly built presenter and applies the members injector to that presenter before
 * returning it, so each call returns a new object. create wraps the injector and provider in a new
 * factory.
 */
package app.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import network.ApiService;

import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<OrderPresenter> {
    private final MembersInjector<OrderPresenter> membersInjector;

    private final Provider<ApiService> apiServiceProvider;

    public OrderPresenterFactory(
            MembersInjector<OrderPresenter> membersInjector,
            Provider<ApiService> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public OrderPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new OrderPresenter(apiServiceProvider.get()));
    }

    public static Factory<OrderPresenter> create(
            MembersInjector<OrderPresenter> membersInjector,
            Provider<ApiService> apiServiceProvider) {
        return new OrderPresenterFactory(membersInjector, apiServiceProvider);
    }
}
