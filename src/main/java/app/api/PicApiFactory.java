/*
 * Dagger factory that builds PicApi instances from a provided ApiService.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class PicApiFactory implements Factory<PicApi> {
    private final Provider<ApiService> service;

    public PicApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<PicApi> create(Provider<ApiService> service) {
        return new PicApiFactory(service);
    }

    @Override
    public PicApi get() {
        // Each call creates a new PicApi, with the service taken from the provider then.
        return new PicApi(this.service.get());
    }
}
