/*
 * Supplies TypedListPresenter instances. get() takes an ApiService from the provider, constructs a
 * new presenter with it, runs the members injector over that same object and returns it. Each
 * instance starts with its flag false and no stored subscription.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import network.ApiService;

public final class TypedListPresenterFactory implements Factory<TypedListPresenter> {
    private final MembersInjector<TypedListPresenter> membersInjector;

    private final Provider<ApiService> provider;

    public TypedListPresenterFactory(MembersInjector<TypedListPresenter> membersInjector, Provider<ApiService> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<TypedListPresenter> create(MembersInjector<TypedListPresenter> membersInjector, Provider<ApiService> provider) {
        return new TypedListPresenterFactory(membersInjector, provider);
    }

    @Override
    public TypedListPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new TypedListPresenter(provider.get()));
    }
}
