/*
 * Supplies CouponPresenter instances through the Factory interface; the static create method does
 * nothing beyond calling the constructor, so both routes give equal factories.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.CouponApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new CouponPresenter on every get(), reading CouponApi from repositoryProvider at that
 * moment. The result then goes through MembersInjectors.injectMembers with presenterProvider.
 */
public final class CouponPresenterFactory implements Factory<CouponPresenter> {
    private final MembersInjector<CouponPresenter> presenterProvider;

    private final Provider<CouponApi> repositoryProvider;

    public CouponPresenterFactory(MembersInjector<CouponPresenter> presenterProvider, Provider<CouponApi> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<CouponPresenter> create(
            MembersInjector<CouponPresenter> presenterProvider, Provider<CouponApi> repositoryProvider) {
        return new CouponPresenterFactory(presenterProvider, repositoryProvider);
    }

    @Override
    public CouponPresenter get() {
        // The presenter is constructed with the CouponApi first, then presenterProvider injects
        // members into that same object before it is returned. Nothing is cached, so each get
        // builds a separate presenter with its own state.
        return MembersInjectors.injectMembers(presenterProvider, new CouponPresenter(repositoryProvider.get()));
    }
}
