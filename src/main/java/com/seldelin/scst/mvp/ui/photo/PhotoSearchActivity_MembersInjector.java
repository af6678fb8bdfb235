/*
 * Sets PhotoSearchActivity's presenter field from a Dagger provider. The constructor, or create,
 * keeps the provider, and each injectMembers call pulls one PicListPresenter and assigns it.
 */
package com.seldelin.scst.mvp.ui.photo;

import app.presenter.PicListPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PhotoSearchActivity_MembersInjector implements MembersInjector<PhotoSearchActivity> {
    private final Provider<PicListPresenter> presenterProvider;

    public PhotoSearchActivity_MembersInjector(Provider<PicListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PhotoSearchActivity instance) {
        // A null activity gets a NullPointerException and nothing is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<PhotoSearchActivity> create(Provider<PicListPresenter> presenterProvider) {
        return new PhotoSearchActivity_MembersInjector(presenterProvider);
    }
}
