/*
 * Dagger factory that creates StubResultApi instances from a provided ApiService.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class StubResultApiFactory implements Factory<StubResultApi> {
    private final Provider<ApiService> service;

    public StubResultApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<StubResultApi> create(Provider<ApiService> service) {
        return new StubResultApiFactory(service);
    }

    @Override
    public StubResultApi get() {
        // A new StubResultApi is made on each call, with the service the provider returns at that
        // time.
        return new StubResultApi(this.service.get());
    }
}
