package app.api;

import network.ApiService;

/**
 * Each get() builds a fresh ReservedApi from the provider's current ApiService; no instance is
 * kept.
 */
public final class ReservedApiFactory implements v4.b_2<ReservedApi> {
    private final m5.a_2<ApiService> provider;

    public ReservedApiFactory(m5.a_2<ApiService> provider) {
        this.provider = provider;
    }

    public static v4.b_2<ReservedApi> create(m5.a_2<ApiService> provider) {
        return new ReservedApiFactory(provider);
    }

    @Override
    public ReservedApi get() {
        return new ReservedApi(provider.get());
    }
}
