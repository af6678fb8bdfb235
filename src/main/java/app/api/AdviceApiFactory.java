package app.api;

import network.ApiService;

/**
 * Each get() builds a fresh AdviceApi from the provider; nothing is cached.
 */
public final class AdviceApiFactory implements v4.b_2<AdviceApi> {
    private final m5.a_2<ApiService> provider;
    public AdviceApiFactory(m5.a_2<ApiService> provider){ this.provider=provider; }
    public static v4.b_2<AdviceApi> create(m5.a_2<ApiService> provider){ return new AdviceApiFactory(provider); }
    @Override public AdviceApi get(){ return new AdviceApi(provider.get()); }
}
