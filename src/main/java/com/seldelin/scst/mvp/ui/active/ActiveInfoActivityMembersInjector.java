/*
 * Fills the three presenter fields of an ActiveInfoActivity from providers handed in at
 * construction. The static create method and the constructor only store the providers. Each
 * injectMembers call asks every provider for a value at that moment and assigns it. Whether the
 * activity gets a fresh or a shared presenter therefore depends on how each provider is bound.
 */
package com.seldelin.scst.mvp.ui.active;

import app.presenter.ActiveDetailPresenter;
import app.presenter.ActiveSignPersonPresenter;
import app.presenter.OrderPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ActiveInfoActivityMembersInjector implements MembersInjector<ActiveInfoActivity> {
    private final Provider<ActiveDetailPresenter> presenterProvider;

    private final Provider<ActiveSignPersonPresenter> signPresenterProvider;

    private final Provider<OrderPresenter> repositoryProvider;

    public ActiveInfoActivityMembersInjector(Provider<ActiveDetailPresenter> presenterProvider,
                                             Provider<ActiveSignPersonPresenter> signPresenterProvider,
                                             Provider<OrderPresenter> repositoryProvider) {

        this.presenterProvider = presenterProvider;
        this.signPresenterProvider = signPresenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<ActiveInfoActivity> create(Provider<ActiveDetailPresenter> presenterProvider,
                                                             Provider<ActiveSignPersonPresenter> signPresenterProvider,
                                                             Provider<OrderPresenter> repositoryProvider) {
        return new ActiveInfoActivityMembersInjector(presenterProvider, signPresenterProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(ActiveInfoActivity instance) {
        // A null activity is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.detailPresenter = presenterProvider.get();
        instance.joinListPresenter = signPresenterProvider.get();
        // The provider stored as repositoryProvider supplies the OrderPresenter that ends up in
        // cancelPresenter.
        instance.cancelPresenter = repositoryProvider.get();
    }
}
