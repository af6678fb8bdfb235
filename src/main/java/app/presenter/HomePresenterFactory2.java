/*
 * Supplies HomePresenter2 instances. get() takes an ApiService from the provider, constructs a new
 * presenter with it, applies the members injector to that same object and returns it. Nothing is
 * cached between calls.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import network.ApiService;

public final class HomePresenterFactory2 implements Factory<HomePresenter2> {
    private final MembersInjector<HomePresenter2> membersInjector;

    private final Provider<ApiService> provider;

    public HomePresenterFactory2(MembersInjector<HomePresenter2> membersInjector, Provider<ApiService> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<HomePresenter2> create(MembersInjector<HomePresenter2> membersInjector, Provider<ApiService> provider) {
        return new HomePresenterFactory2(membersInjector, provider);
    }

    @Override
    public HomePresenter2 get() {
        return MembersInjectors.injectMembers(membersInjector, new HomePresenter2(provider.get()));
    }
}
