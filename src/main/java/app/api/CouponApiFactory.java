/*
 * Dagger factory for CouponApi; get creates a new CouponApi on each call from the ApiService that
 * the stored provider supplies at that time.
 */
package app.api;

import javax.inject.Provider;
import dagger.internal.Factory;
import network.ApiService;

public final class CouponApiFactory implements Factory<CouponApi> {
    private final Provider<ApiService> provider;

    public CouponApiFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static Factory<CouponApi> create(Provider<ApiService> provider) {
        return new CouponApiFactory(provider);
    }

    @Override
    public CouponApi get() {
        return new CouponApi(provider.get());
    }
}
