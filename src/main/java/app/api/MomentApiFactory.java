/*
 * Dagger factory for MomentApi: get builds a new MomentApi every time, each taking the ApiService
 * the stored provider returns on that call.
 */
package app.api;

import javax.inject.Provider;
import dagger.internal.Factory;
import network.ApiService;

public final class MomentApiFactory implements Factory<MomentApi> {
    private final Provider<ApiService> provider;

    public MomentApiFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static Factory<MomentApi> create(Provider<ApiService> provider) {
        return new MomentApiFactory(provider);
    }

    @Override
    public MomentApi get() {
        return new MomentApi(provider.get());
    }
}
