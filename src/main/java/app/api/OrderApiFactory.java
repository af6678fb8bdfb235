/*
 * Dagger factory that builds OrderApi instances around a provided ApiService.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class OrderApiFactory implements Factory<OrderApi> {
    private final Provider<ApiService> service;

    public OrderApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<OrderApi> create(Provider<ApiService> service) {
        return new OrderApiFactory(service);
    }

    @Override
    public OrderApi get() {
        // A new OrderApi is returned on each call, made with the service the provider supplies
        // then.
        return new OrderApi(this.service.get());
    }
}
