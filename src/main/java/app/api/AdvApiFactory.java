/*
 * Dagger factory that creates AdvApi objects from a provided ApiService.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class AdvApiFactory implements Factory<AdvApi> {
    private final Provider<ApiService> service;

    public AdvApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<AdvApi> create(Provider<ApiService> service) {
        return new AdvApiFactory(service);
    }

    @Override
    public AdvApi get() {
        // Builds a new AdvApi each time, taking the current service from the provider.
        return new AdvApi(this.service.get());
    }
}
