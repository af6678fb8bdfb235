/*
 * Dagger factory for VerificationApi: each get call builds a new VerificationApi, passing in the
 * ApiService that the stored provider returns at that moment.
 */
package app.api;

import javax.inject.Provider;
import dagger.internal.Factory;
import network.ApiService;

public final class VerificationApiFactory implements Factory<VerificationApi> {
    private final Provider<ApiService> provider;

    public VerificationApiFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static Factory<VerificationApi> create(Provider<ApiService> provider) {
        return new VerificationApiFactory(provider);
    }

    @Override
    public VerificationApi get() {
        return new VerificationApi(provider.get());
    }
}
