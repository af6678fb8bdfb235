/*
 * Dagger member injector for SplashActivity: it keeps one provider per @Inject field and, on each
 * injectMembers call, asks each provider for a value and writes it straight into the activity. The
 * create factory only wraps the two providers.
 */
package com.seldelin.scst.mvp.ui;

import app.presenter.LivingAdvPresenter;
import app.presenter.VersionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

    private final Provider<VersionPresenter> splashPresenterProvider;
    private final Provider<LivingAdvPresenter> permissionPresenterProvider ;

    public SplashActivity_MembersInjector(Provider<VersionPresenter> splashPresenterProvider, Provider<LivingAdvPresenter> permissionPresenterProvider) {
        this.splashPresenterProvider = splashPresenterProvider;
        this.permissionPresenterProvider = permissionPresenterProvider ;
    }

    public static MembersInjector<SplashActivity> create(Provider<VersionPresenter> splashPresenterProvider, Provider<LivingAdvPresenter> permissionPresenterProvider) {
        return new SplashActivity_MembersInjector(splashPresenterProvider, permissionPresenterProvider);
    }




    @Override
    public void injectMembers(SplashActivity instance) {
        // Fails at once with a named message instead of a later NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct assignment works only because the fields are not private and this class shares
        // their package.
        instance.splashPresenter = splashPresenterProvider.get();
        instance.permissionPresenter = permissionPresenterProvider.get() ;
    }

}
