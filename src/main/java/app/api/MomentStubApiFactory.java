package app.api;

import network.ApiService;

/**
 * Each get() builds a fresh MomentStubApi from the provider's current ApiService; no instance is
 * kept.
 */
public final class MomentStubApiFactory implements v4.b_2<MomentStubApi> {
    private final m5.a_2<ApiService> provider;

    public MomentStubApiFactory(m5.a_2<ApiService> provider) {
        this.provider = provider;
    }

    public static v4.b_2<MomentStubApi> create(m5.a_2<ApiService> provider) {
        return new MomentStubApiFactory(provider);
    }

    @Override
    public MomentStubApi get() {
        return new MomentStubApi(provider.get());
    }
}
