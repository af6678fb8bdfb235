/*
 * Dagger factory for ConsultApi: it holds a Provider of ApiService and, on each get, asks it for a
 * service and wraps that in a new ConsultApi.
 */
package app.api;

import javax.inject.Provider;
import dagger.internal.Factory;
import network.ApiService;

public final class ConsultApiFactory implements Factory<ConsultApi> {
    private final Provider<ApiService> provider;

    public ConsultApiFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static Factory<ConsultApi> create(Provider<ApiService> provider) {
        return new ConsultApiFactory(provider);
    }

    @Override
    public ConsultApi get() {
        return new ConsultApi(provider.get());
    }
}
