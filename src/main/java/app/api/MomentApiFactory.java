package app.api;

import network.ApiService;

/**
 * Creates a new MomentApi on every get(), taking ApiService from the provider at that moment;
 * nothing is cached.
 */
public final class MomentApiFactory implements v4.b_2<MomentApi> {
    private final m5.a_2<ApiService> provider;

    public MomentApiFactory(m5.a_2<ApiService> provider) {
        this.provider = provider;
    }

    public static v4.b_2<MomentApi> create(m5.a_2<ApiService> provider) {
        return new MomentApiFactory(provider);
    }

    @Override
    public MomentApi get() {
        return new MomentApi(provider.get());
    }
}
