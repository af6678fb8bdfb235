/*
 * Fills the three presenter fields of a PhotoDetailActivity from Dagger providers. The
 * constructor, or the static create method, stores the providers. injectMembers later pulls one
 * presenter from each provider and assigns it, so the activity's fields stay unset until
 * injectMembers runs. Whether each get() returns a fresh or a shared presenter depends on how the
 * providers are scoped.
 */
package com.seldelin.scst.mvp.ui.photo;

import app.presenter.AttendanceCountPresenter;
import app.presenter.EventRatingPresenter;
import app.presenter.PicDetailPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PhotoDetailActivity_MembersInjector implements MembersInjector<PhotoDetailActivity> {
    private final Provider<PicDetailPresenter> photoDetailPresenterProvider;
    private final Provider<AttendanceCountPresenter> photoCommentPresenterProvider;
    private final Provider<EventRatingPresenter> photoSharePresenterProvider;

    public PhotoDetailActivity_MembersInjector(Provider<PicDetailPresenter> photoDetailPresenterProvider, Provider<AttendanceCountPresenter> photoCommentPresenterProvider, Provider<EventRatingPresenter> photoSharePresenterProvider) {
        this.photoDetailPresenterProvider = photoDetailPresenterProvider;
        this.photoCommentPresenterProvider = photoCommentPresenterProvider;
        this.photoSharePresenterProvider = photoSharePresenterProvider;
    }

    @Override
    public void injectMembers(PhotoDetailActivity instance) {
        // A null activity is rejected with NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Providers are paired with fields by the assignments here, not by their names. The
            // PicDetailPresenter goes to detailPresenter, the AttendanceCountPresenter to
            // praisePresenter and the EventRatingPresenter to commentPresenter.
            instance.detailPresenter = this.photoDetailPresenterProvider.get();
            instance.praisePresenter = this.photoCommentPresenterProvider.get();
            instance.commentPresenter = this.photoSharePresenterProvider.get();
        }
    }

    public static MembersInjector<PhotoDetailActivity> create(Provider<PicDetailPresenter> photoDetailPresenterProvider, Provider<AttendanceCountPresenter> photoCommentPresenterProvider, Provider<EventRatingPresenter> photoSharePresenterProvider) {
        return new PhotoDetailActivity_MembersInjector(photoDetailPresenterProvider, photoCommentPresenterProvider, photoSharePresenterProvider);
    }
}
