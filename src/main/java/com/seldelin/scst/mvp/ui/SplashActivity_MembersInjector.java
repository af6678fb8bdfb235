package com.seldelin.scst.mvp.ui;

import app.presenter.LivingAdvPresenter;
import app.presenter.VersionPresenter;

import injection.FieldInjector;

import provision.InstanceSource;

public final class SplashActivity_MembersInjector implements FieldInjector<SplashActivity> {

    private final InstanceSource<VersionPresenter> splashPresenterProvider;
    private final InstanceSource<LivingAdvPresenter> permissionPresenterProvider ;

    public SplashActivity_MembersInjector(InstanceSource<VersionPresenter> splashPresenterProvider, InstanceSource<LivingAdvPresenter> permissionPresenterProvider) {
        this.splashPresenterProvider = splashPresenterProvider;
        this.permissionPresenterProvider = permissionPresenterProvider ;
    }

    public static FieldInjector<SplashActivity> create(InstanceSource<VersionPresenter> splashPresenterProvider, InstanceSource<LivingAdvPresenter> permissionPresenterProvider) {
        return new SplashActivity_MembersInjector(splashPresenterProvider, permissionPresenterProvider);
    }




    @Override
    public void injectMembers(SplashActivity instance) {
        // Fails at once on null instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both fields are assigned here, so they must not be used before initView runs the
        // injection.
        instance.splashPresenter = splashPresenterProvider.get();
        instance.permissionPresenter = permissionPresenterProvider.get() ;
    }

}
