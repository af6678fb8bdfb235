package app.presenter;

import app.api.CouponApi;

import v4.b_2;
import v4.c_2;

/**
 * Builds a new CouponPresenter on every get(), reading CouponApi from repositoryProvider at that
 * moment. The result then goes through c_2.a with presenterProvider.
 */
public final class CouponPresenterFactory implements b_2<CouponPresenter> {
    private final u4.a_2<CouponPresenter> presenterProvider;

    private final m5.a_2<CouponApi> repositoryProvider;

    public CouponPresenterFactory(u4.a_2<CouponPresenter> presenterProvider, m5.a_2<CouponApi> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static b_2<CouponPresenter> create(
            u4.a_2<CouponPresenter> presenterProvider, m5.a_2<CouponApi> repositoryProvider) {
        return new CouponPresenterFactory(presenterProvider, repositoryProvider);
    }

    @Override
    public CouponPresenter get() {
        return c_2.a(presenterProvider, new CouponPresenter(repositoryProvider.get()));
    }
}
