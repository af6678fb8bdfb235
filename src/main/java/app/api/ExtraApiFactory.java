package app.api;

import network.ApiService;

/**
 * Creates a new ExtraApi on every get(), taking ApiService from the provider at that moment;
 * nothing is cached.
 */
public final class ExtraApiFactory implements v4.b_2<ExtraApi> {
    private final m5.a_2<ApiService> provider;

    public ExtraApiFactory(m5.a_2<ApiService> provider) {
        this.provider = provider;
    }

    public static v4.b_2<ExtraApi> create(m5.a_2<ApiService> provider) {
        return new ExtraApiFactory(provider);
    }

    @Override
    public ExtraApi get() {
        return new ExtraApi(provider.get());
    }
}
