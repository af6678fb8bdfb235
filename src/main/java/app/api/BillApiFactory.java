/*
 * Dagger factory that makes BillApi instances from an ApiService provider.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class BillApiFactory implements Factory<BillApi> {
    private final Provider<ApiService> service;

    public BillApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<BillApi> create(Provider<ApiService> service) {
        return new BillApiFactory(service);
    }

    @Override
    public BillApi get() {
        // Every call returns a new BillApi, built with the service the provider gives then.
        return new BillApi(this.service.get());
    }
}
