/*
 * Dagger factory for ExtraApi: the stored provider supplies an ApiService each time get runs, and
 * get returns a newly built ExtraApi around it.
 */
package app.api;

import javax.inject.Provider;
import dagger.internal.Factory;
import network.ApiService;

public final class ExtraApiFactory implements Factory<ExtraApi> {
    private final Provider<ApiService> provider;

    public ExtraApiFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static Factory<ExtraApi> create(Provider<ApiService> provider) {
        return new ExtraApiFactory(provider);
    }

    @Override
    public ExtraApi get() {
        return new ExtraApi(provider.get());
    }
}
