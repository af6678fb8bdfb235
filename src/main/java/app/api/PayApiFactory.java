/*
 * Dagger factory that produces PayApi instances from an ApiService provider.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class PayApiFactory implements Factory<PayApi> {
    private final Provider<ApiService> service;

    public PayApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<PayApi> create(Provider<ApiService> service) {
        return new PayApiFactory(service);
    }

    @Override
    public PayApi get() {
        // A new PayApi is built on every call, using the service the provider returns then.
        return new PayApi(this.service.get());
    }
}
