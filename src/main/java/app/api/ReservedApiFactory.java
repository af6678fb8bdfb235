/*
 * Dagger factory for ReservedApi; it stores the ApiService provider, and each get call returns a
 * new ReservedApi around the service the provider supplies.
 */
package app.api;

import javax.inject.Provider;
import dagger.internal.Factory;
import network.ApiService;

public final class ReservedApiFactory implements Factory<ReservedApi> {
    private final Provider<ApiService> provider;

    public ReservedApiFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static Factory<ReservedApi> create(Provider<ApiService> provider) {
        return new ReservedApiFactory(provider);
    }

    @Override
    public ReservedApi get() {
        return new ReservedApi(provider.get());
    }
}
