/*
 * Dagger factory for MomentStubApi; every get call asks the stored provider for an ApiService and
 * returns a new MomentStubApi built around it.
 */
package app.api;

import javax.inject.Provider;
import dagger.internal.Factory;
import network.ApiService;

public final class MomentStubApiFactory implements Factory<MomentStubApi> {
    private final Provider<ApiService> provider;

    public MomentStubApiFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static Factory<MomentStubApi> create(Provider<ApiService> provider) {
        return new MomentStubApiFactory(provider);
    }

    @Override
    public MomentStubApi get() {
        return new MomentStubApi(provider.get());
    }
}
