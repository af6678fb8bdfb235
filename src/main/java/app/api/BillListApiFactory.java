/*
 * Dagger factory that turns a provided ApiService into a new BillListApi.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class BillListApiFactory implements Factory<BillListApi> {
    private final Provider<ApiService> service;

    public BillListApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<BillListApi> create(Provider<ApiService> service) {
        return new BillListApiFactory(service);
    }

    @Override
    public BillListApi get() {
        // Each call builds a separate BillListApi, using the service the provider returns at that
        // time.
        return new BillListApi(this.service.get());
    }
}
