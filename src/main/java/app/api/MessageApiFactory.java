package app.api;

import network.ApiService;

/**
 * Creates a new MessageApi on every get(), taking ApiService from the provider at that moment;
 * nothing is cached.
 */
public final class MessageApiFactory implements v4.b_2<MessageApi> {
    private final m5.a_2<ApiService> provider;

    public MessageApiFactory(m5.a_2<ApiService> provider) {
        this.provider = provider;
    }

    public static v4.b_2<MessageApi> create(m5.a_2<ApiService> provider) {
        return new MessageApiFactory(provider);
    }

    @Override
    public MessageApi get() {
        return new MessageApi(provider.get());
    }
}
