/*
 * Supplies ServicePresenter instances. get() pulls an ApiService from the provider, passes it to a
 * new ServicePresenter's constructor, runs the members injector on that object and returns it. No
 * instance is kept, so every get() builds another.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import network.ApiService;

public final class ApiPresenterFactory implements Factory<ServicePresenter> {
    private final MembersInjector<ServicePresenter> membersInjector;

    private final Provider<ApiService> provider;

    public ApiPresenterFactory(MembersInjector<ServicePresenter> membersInjector, Provider<ApiService> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<ServicePresenter> create(MembersInjector<ServicePresenter> membersInjector, Provider<ApiService> provider) {
        return new ApiPresenterFactory(membersInjector, provider);
    }

    @Override
    public ServicePresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new ServicePresenter(provider.get()));
    }
}
