/*
 * Dagger factory that makes AdviceApi objects: get builds a new AdviceApi on every call, passing
 * whatever ApiService the provider gives at that moment.
 */
package app.api;

import javax.inject.Provider;
import dagger.internal.Factory;
import network.ApiService;

public final class AdviceApiFactory implements Factory<AdviceApi> {
    private final Provider<ApiService> provider;
    public AdviceApiFactory(Provider<ApiService> provider){ this.provider=provider; }
    public static Factory<AdviceApi> create(Provider<ApiService> provider){ return new AdviceApiFactory(provider); }
    @Override public AdviceApi get(){ return new AdviceApi(provider.get()); }
}
