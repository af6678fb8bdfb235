/*
 * Dagger factory that builds an AccountApi around a provided ApiService.
 */
package app.api;

import dagger.internal.Factory;
import network.ApiService;
import javax.inject.Provider;

public final class AccountApiFactory implements Factory<AccountApi> {
    private final Provider<ApiService> service;

    public AccountApiFactory(Provider<ApiService> service) {
        this.service = service;
    }

    public static Factory<AccountApi> create(Provider<ApiService> service) {
        return new AccountApiFactory(service);
    }

    @Override
    public AccountApi get() {
        // Each call creates a new AccountApi and asks the provider for the service at that moment.
        return new AccountApi(this.service.get());
    }
}
