package app.api;

import network.ApiService;

/**
 * Each get() builds a fresh VerificationApi from the provider's current ApiService; no instance is
 * kept.
 */
public final class VerificationApiFactory implements v4.b_2<VerificationApi> {
    private final m5.a_2<ApiService> provider;

    public VerificationApiFactory(m5.a_2<ApiService> provider) {
        this.provider = provider;
    }

    public static v4.b_2<VerificationApi> create(m5.a_2<ApiService> provider) {
        return new VerificationApiFactory(provider);
    }

    @Override
    public VerificationApi get() {
        return new VerificationApi(provider.get());
    }
}
