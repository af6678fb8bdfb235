/*
 * Dagger factory that makes StubApi instances from a provided ApiService.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class StubApiFactory implements Factory<StubApi> {
    private final Provider<ApiService> service;

    public StubApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<StubApi> create(Provider<ApiService> service) {
        return new StubApiFactory(service);
    }

    @Override
    public StubApi get() {
        // Each call builds a new StubApi, asking the provider for the service right then.
        return new StubApi(this.service.get());
    }
}
