package com.seldelin.scst.mvp.ui.user;

import app.presenter.VersionPresenter;

import u4.a_2;

public final class AbutUsActivityInjector implements a_2<AbutUsActivity> {
  private final m5.a_2<VersionPresenter> provider;

  public AbutUsActivityInjector(m5.a_2<VersionPresenter> provider) {
    this.provider = provider;
  }

  public static a_2<AbutUsActivity> create(
      m5.a_2<VersionPresenter> provider) {
    return new AbutUsActivityInjector(provider);
  }

  @Override
  public void injectMembers(AbutUsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.versionPresenter = provider.get();
  }
}
