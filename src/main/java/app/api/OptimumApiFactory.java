package app.api;

import network.ApiService;

/**
 * Each get() builds a fresh OptimumApi from the provider; nothing is cached.
 */
public final class OptimumApiFactory implements v4.b_2<OptimumApi> {
    private final m5.a_2<ApiService> provider;
    public OptimumApiFactory(m5.a_2<ApiService> provider){ this.provider=provider; }
    public static v4.b_2<OptimumApi> create(m5.a_2<ApiService> provider){ return new OptimumApiFactory(provider); }
    @Override public OptimumApi get(){ return new OptimumApi(provider.get()); }
}
