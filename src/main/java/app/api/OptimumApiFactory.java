/*
 * Dagger factory for OptimumApi: get returns a new OptimumApi per call, built from the ApiService
 * the provider hands back that time.
 */
package app.api;

import javax.inject.Provider;
import dagger.internal.Factory;
import network.ApiService;

public final class OptimumApiFactory implements Factory<OptimumApi> {
    private final Provider<ApiService> provider;
    public OptimumApiFactory(Provider<ApiService> provider){ this.provider=provider; }
    public static Factory<OptimumApi> create(Provider<ApiService> provider){ return new OptimumApiFactory(provider); }
    @Override public OptimumApi get(){ return new OptimumApi(provider.get()); }
}
