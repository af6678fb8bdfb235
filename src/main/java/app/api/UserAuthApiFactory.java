/*
 * Dagger factory for UserAuthApi; get calls the stored provider for an ApiService and builds a new
 * UserAuthApi from it on every call.
 */
package app.api;

import javax.inject.Provider;
import dagger.internal.Factory;
import network.ApiService;

public final class UserAuthApiFactory implements Factory<UserAuthApi> {
    private final Provider<ApiService> provider;

    public UserAuthApiFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static Factory<UserAuthApi> create(Provider<ApiService> provider) {
        return new UserAuthApiFactory(provider);
    }

    @Override
    public UserAuthApi get() {
        return new UserAuthApi(provider.get());
    }
}
