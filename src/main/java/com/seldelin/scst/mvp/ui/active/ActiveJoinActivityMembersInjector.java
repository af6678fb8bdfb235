/*
 * Fills ActiveJoinActivity's presenter fields from two stored providers. Each injectMembers call
 * fetches one ActiveListPresenter into joinPresenter and one OrderPresenter into cancelPresenter.
 */
package com.seldelin.scst.mvp.ui.active;

import app.presenter.ActiveListPresenter;
import app.presenter.OrderPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ActiveJoinActivityMembersInjector implements MembersInjector<ActiveJoinActivity> {

    private final Provider<ActiveListPresenter> joinPresenterProvider;
    private final Provider<OrderPresenter> repositoryProvider;

    public ActiveJoinActivityMembersInjector(Provider<ActiveListPresenter> joinPresenterProvider, Provider<OrderPresenter> repositoryProvider) {
        this.joinPresenterProvider = joinPresenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<ActiveJoinActivity> create(Provider<ActiveListPresenter> joinPresenterProvider, Provider<OrderPresenter> repositoryProvider) {
        return new ActiveJoinActivityMembersInjector(joinPresenterProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(ActiveJoinActivity instance) {
        // A null target fails fast with NullPointerException before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.joinPresenter = joinPresenterProvider.get();
        instance.cancelPresenter = repositoryProvider.get();
    }
}
