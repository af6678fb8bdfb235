/*
 * Dagger factory that produces ActiveApi instances from an ApiService provider.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class ActiveApiFactory implements Factory<ActiveApi> {
    private final Provider<ApiService> service;

    public ActiveApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<ActiveApi> create(Provider<ApiService> service) {
        return new ActiveApiFactory(service);
    }

    @Override
    public ActiveApi get() {
        // A new ActiveApi is made on every call, with the service fetched fresh from the provider.
        return new ActiveApi(this.service.get());
    }
}
