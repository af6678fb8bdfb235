package app.api;

import network.ApiService;

/**
 * Creates a new ConsultApi on every get(), taking ApiService from the provider at that moment;
 * nothing is cached.
 */
public final class ConsultApiFactory implements v4.b_2<ConsultApi> {
    private final m5.a_2<ApiService> provider;

    public ConsultApiFactory(m5.a_2<ApiService> provider) {
        this.provider = provider;
    }

    public static v4.b_2<ConsultApi> create(m5.a_2<ApiService> provider) {
        return new ConsultApiFactory(provider);
    }

    @Override
    public ConsultApi get() {
        return new ConsultApi(provider.get());
    }
}
