/*
 * Sets the photoPresenter field of a PhotoFragment from a PicListPresenter provider, with one
 * get() per injectMembers call.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.presenter.PicListPresenter;

public final class PhotoFragment_MembersInjector implements MembersInjector<PhotoFragment> {
  private final Provider<PicListPresenter> presenterProvider;

  public PhotoFragment_MembersInjector(Provider<PicListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhotoFragment> create(Provider<PicListPresenter> presenterProvider) {
    return new PhotoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhotoFragment instance) {
    // Rejects a null fragment before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.photoPresenter = presenterProvider.get();
  }
}
