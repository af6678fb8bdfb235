/*
 * Dagger factory that creates EmptyApi instances from an ApiService provider.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class EmptyApiFactory implements Factory<EmptyApi> {
    private final Provider<ApiService> service;

    public EmptyApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<EmptyApi> create(Provider<ApiService> service) {
        return new EmptyApiFactory(service);
    }

    @Override
    public EmptyApi get() {
        // Each call builds a new EmptyApi and asks the provider for the current service.
        return new EmptyApi(this.service.get());
    }
}
