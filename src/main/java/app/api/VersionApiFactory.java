/*
 * Dagger factory that makes VersionApi instances from a provided ApiService.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class VersionApiFactory implements Factory<VersionApi> {
    private final Provider<ApiService> service;

    public VersionApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<VersionApi> create(Provider<ApiService> service) {
        return new VersionApiFactory(service);
    }

    @Override
    public VersionApi get() {
        // Every call builds a new VersionApi, taking the service from the provider at that time.
        return new VersionApi(this.service.get());
    }
}
