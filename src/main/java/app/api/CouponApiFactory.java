package app.api;

import network.ApiService;

/**
 * Creates a new CouponApi on every get(), taking ApiService from the provider at that moment;
 * nothing is cached.
 */
public final class CouponApiFactory implements v4.b_2<CouponApi> {
    private final m5.a_2<ApiService> provider;

    public CouponApiFactory(m5.a_2<ApiService> provider) {
        this.provider = provider;
    }

    public static v4.b_2<CouponApi> create(m5.a_2<ApiService> provider) {
        return new CouponApiFactory(provider);
    }

    @Override
    public CouponApi get() {
        return new CouponApi(provider.get());
    }
}
