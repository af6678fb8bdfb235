/*
 * Dagger factory for MessageApi; each call to get yields one new MessageApi, built from the
 * ApiService the provider returns for that call.
 */
package app.api;

import javax.inject.Provider;
import dagger.internal.Factory;
import network.ApiService;

public final class MessageApiFactory implements Factory<MessageApi> {
    private final Provider<ApiService> provider;

    public MessageApiFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static Factory<MessageApi> create(Provider<ApiService> provider) {
        return new MessageApiFactory(provider);
    }

    @Override
    public MessageApi get() {
        return new MessageApi(provider.get());
    }
}
