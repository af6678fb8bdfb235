/*
 * Dagger factory that creates PicListApi instances from an ApiService provider.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class PicListApiFactory implements Factory<PicListApi> {
    private final Provider<ApiService> service;

    public PicListApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<PicListApi> create(Provider<ApiService> service) {
        return new PicListApiFactory(service);
    }

    @Override
    public PicListApi get() {
        // Returns a new PicListApi on every call, built with the service the provider gives at
        // that moment.
        return new PicListApi(this.service.get());
    }
}
