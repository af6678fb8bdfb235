/*
 * Dagger members injector for ConsultDetailListActivity. Each injectMembers call takes one value
 * from the provider given to the constructor or to create and stores it in the activity's
 * mPresenter field. A null activity is rejected with a NullPointerException before the provider is
 * queried.
 */
package com.seldelin.scst.mvp.ui.consult;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.ConsultPresenter;

public final class ConsultDetailListActivity_MembersInjector implements MembersInjector<ConsultDetailListActivity> {
  private final Provider<ConsultPresenter> provider;

  public ConsultDetailListActivity_MembersInjector(Provider<ConsultPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ConsultDetailListActivity> create(Provider<ConsultPresenter> provider) {
    return new ConsultDetailListActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ConsultDetailListActivity instance){
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = provider.get();
  }
}
