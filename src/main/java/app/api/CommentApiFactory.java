/*
 * Dagger factory that builds CommentApi instances from a provided ApiService.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class CommentApiFactory implements Factory<CommentApi> {
    private final Provider<ApiService> service;

    public CommentApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<CommentApi> create(Provider<ApiService> service) {
        return new CommentApiFactory(service);
    }

    @Override
    public CommentApi get() {
        // Creates a new CommentApi on each call, with the service taken from the provider right
        // then.
        return new CommentApi(this.service.get());
    }
}
