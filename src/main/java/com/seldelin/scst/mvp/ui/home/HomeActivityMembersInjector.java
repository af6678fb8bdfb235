/*
 * Fills the two presenter fields of a HomeActivity from providers captured at construction. Each
 * injectMembers call asks each provider exactly once, so whether the activity receives a new or a
 * shared presenter depends on the providers handed to create or to the constructor.
 */
package com.seldelin.scst.mvp.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.LivingAdvPresenter;
import app.presenter.StaffCasePresenter;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {

  private final Provider<StaffCasePresenter> presenterProvider;
  private final Provider<LivingAdvPresenter> dataProvider;


  public HomeActivityMembersInjector(Provider<StaffCasePresenter> presenterProvider, Provider<LivingAdvPresenter>dataProvider){
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<StaffCasePresenter> presenterProvider, Provider<LivingAdvPresenter>dataProvider){
    return new HomeActivityMembersInjector(presenterProvider,dataProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity fails fast with a NullPointerException before either provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The StaffCasePresenter provider fills staffCasePresenter and the LivingAdvPresenter provider fills
    // adPresenter.
    instance.staffCasePresenter = presenterProvider.get();
    instance.adPresenter = dataProvider.get();
  }


}
