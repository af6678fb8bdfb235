/*
 * Sets OrderTypeListActivity's presenter field from a Dagger provider of OrderListPresenter when
 * injectMembers runs. The constructor and create only store the provider for later injection
 * calls.
 */
package com.seldelin.scst.mvp.ui.user;

import app.presenter.OrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTypeListActivity_MembersInjector implements MembersInjector<OrderTypeListActivity> {
  private final Provider<OrderListPresenter> presenterProvider;

  public OrderTypeListActivity_MembersInjector(Provider<OrderListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderTypeListActivity> create(Provider<OrderListPresenter> presenterProvider) {
    return new OrderTypeListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderTypeListActivity instance) {
    // Rejects a null activity with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
