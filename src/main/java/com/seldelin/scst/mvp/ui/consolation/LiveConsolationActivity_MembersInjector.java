/*
 * Puts a ListPresenter into LiveConsolationActivity's injected field. The Provider given at
 * construction is asked once for each injectMembers call. A null target fails with
 * NullPointerException before anything is assigned.
 */
package com.seldelin.scst.mvp.ui.consolation;

import app.presenter.ListPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LiveConsolationActivity_MembersInjector implements MembersInjector<LiveConsolationActivity> {
    private final Provider<ListPresenter> provider;

    public LiveConsolationActivity_MembersInjector(Provider<ListPresenter> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(LiveConsolationActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = provider.get();
    }

    /**
     * Static factory that wraps the provider in a new injector.
     */
    public static MembersInjector<LiveConsolationActivity> create(Provider<ListPresenter> provider) {
        return new LiveConsolationActivity_MembersInjector(provider);
    }
}
