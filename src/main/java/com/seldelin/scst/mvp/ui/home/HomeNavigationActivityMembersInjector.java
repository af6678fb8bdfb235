/*
 * Sets the presenter field of a HomeNavigationActivity from a HomeIconPresenter provider captured
 * at construction; the static create factory only wraps the constructor.
 */
package com.seldelin.scst.mvp.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.HomeIconPresenter;

public final class HomeNavigationActivityMembersInjector implements MembersInjector<HomeNavigationActivity> {

  private final Provider<HomeIconPresenter> presenterProvider;


  public HomeNavigationActivityMembersInjector(Provider<HomeIconPresenter> presenterProvider){
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeNavigationActivity> create(
          Provider<HomeIconPresenter> presenterProvider) {
    return new HomeNavigationActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeNavigationActivity instance) {
    // A null activity throws before the provider is called, so no presenter is obtained for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
