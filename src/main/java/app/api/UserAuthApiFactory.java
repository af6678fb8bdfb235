package app.api;

import network.ApiService;

/**
 * Each get() builds a fresh UserAuthApi from the provider's current ApiService; no instance is
 * kept.
 */
public final class UserAuthApiFactory implements v4.b_2<UserAuthApi> {
    private final m5.a_2<ApiService> provider;

    public UserAuthApiFactory(m5.a_2<ApiService> provider) {
        this.provider = provider;
    }

    public static v4.b_2<UserAuthApi> create(m5.a_2<ApiService> provider) {
        return new UserAuthApiFactory(provider);
    }

    @Override
    public UserAuthApi get() {
        return new UserAuthApi(provider.get());
    }
}
