/*
 * Dagger factory that makes OtherInfoApi instances from a provided ApiService.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class OtherInfoApiFactory implements Factory<OtherInfoApi> {
    private final Provider<ApiService> service;

    public OtherInfoApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<OtherInfoApi> create(Provider<ApiService> service) {
        return new OtherInfoApiFactory(service);
    }

    @Override
    public OtherInfoApi get() {
        // Each call makes a new OtherInfoApi, asking the provider for the service at that moment.
        return new OtherInfoApi(this.service.get());
    }
}
