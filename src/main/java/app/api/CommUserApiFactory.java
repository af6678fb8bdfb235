/*
 * Dagger factory for CommUserApi; it keeps the ApiService provider, and its get method builds a
 * fresh CommUserApi each time it is called, so no instance is cached here.
 */
package app.api;

import javax.inject.Provider;
import dagger.internal.Factory;
import network.ApiService;

public final class CommUserApiFactory implements Factory<CommUserApi> {
    private final Provider<ApiService> provider;

    public CommUserApiFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static Factory<CommUserApi> create(Provider<ApiService> provider) {
        return new CommUserApiFactory(provider);
    }

    @Override
    public CommUserApi get() {
        return new CommUserApi(provider.get());
    }
}
