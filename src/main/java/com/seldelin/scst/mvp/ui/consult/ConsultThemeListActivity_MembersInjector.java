/*
 * Dagger members injector for ConsultThemeListActivity. The constructor or create stores the
 * provider, and each injectMembers call stores one provider value in the activity.
 */
package com.seldelin.scst.mvp.ui.consult;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.ConsultListPresenter;

/**
 * Injects ConsultThemeListActivity's consultListPresenter field from the provider.
 */
public final class ConsultThemeListActivity_MembersInjector implements MembersInjector<ConsultThemeListActivity> {
  private final Provider<ConsultListPresenter> provider;

  public ConsultThemeListActivity_MembersInjector(Provider<ConsultListPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ConsultThemeListActivity> create(Provider<ConsultListPresenter> provider) {
    return new ConsultThemeListActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ConsultThemeListActivity instance){
    // A null activity fails here, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fills the field that createPresenter returns.
    instance.consultListPresenter = provider.get();
  }
}
