/*
 * Fills the versionPresenter field of an AbutUsActivity from the provider given to the constructor
 * or to create. Nothing is fetched until injectMembers runs, and each call asks the provider
 * again.
 */
package com.seldelin.scst.mvp.ui.user;

import javax.inject.Provider;
import app.presenter.VersionPresenter;

import dagger.MembersInjector;

public final class AbutUsActivityInjector implements MembersInjector<AbutUsActivity> {
  private final Provider<VersionPresenter> provider;

  public AbutUsActivityInjector(Provider<VersionPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<AbutUsActivity> create(
      Provider<VersionPresenter> provider) {
    return new AbutUsActivityInjector(provider);
  }

  @Override
  public void injectMembers(AbutUsActivity instance) {
    // A null activity is refused with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.versionPresenter = provider.get();
  }
}
