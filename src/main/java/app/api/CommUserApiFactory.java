package app.api;

import network.ApiService;

/**
 * Each get() builds a fresh CommUserApi from the provider's current ApiService; no instance is
 * kept.
 */
public final class CommUserApiFactory implements v4.b_2<CommUserApi> {
    private final m5.a_2<ApiService> provider;

    public CommUserApiFactory(m5.a_2<ApiService> provider) {
        this.provider = provider;
    }

    public static v4.b_2<CommUserApi> create(m5.a_2<ApiService> provider) {
        return new CommUserApiFactory(provider);
    }

    @Override
    public CommUserApi get() {
        return new CommUserApi(provider.get());
    }
}
