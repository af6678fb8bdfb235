package com.seldelin.scst.mvp.ui.publish;

import app.presenter.CachePathPresenter;

import u4.a_2;

public final class PublishEditActivity_MembersInjector implements a_2<PublishEditActivity> {
  private final m5.a_2<CachePathPresenter> presenterProvider;

  public PublishEditActivity_MembersInjector(m5.a_2<CachePathPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<PublishEditActivity> create(m5.a_2<CachePathPresenter> presenterProvider) {
    return new PublishEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishEditActivity instance) {
    // A null target fails fast rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
