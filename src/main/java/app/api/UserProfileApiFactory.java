/*
 * Dagger factory that builds UserProfileApi instances around an ApiService from its provider.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class UserProfileApiFactory implements Factory<UserProfileApi> {
    private final Provider<ApiService> service;

    public UserProfileApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<UserProfileApi> create(Provider<ApiService> service) {
        return new UserProfileApiFactory(service);
    }

    @Override
    public UserProfileApi get() {
        // Each call returns a new UserProfileApi, created with the service the provider supplies
        // at that moment.
        return new UserProfileApi(this.service.get());
    }
}
