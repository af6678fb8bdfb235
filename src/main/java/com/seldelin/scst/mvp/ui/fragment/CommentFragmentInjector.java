/*
 * Implements Dagger's MembersInjector for CommentFragment, filling two presenter fields from two
 * providers held since construction: a CommentPresenter and an EventRatingPresenter.
 */
package com.seldelin.scst.mvp.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.CommentPresenter;
import app.presenter.EventRatingPresenter;

public final class CommentFragmentInjector implements MembersInjector<CommentFragment> {
    private final Provider<CommentPresenter> presenterProvider;
    /**
     * Supplies the EventRatingPresenter that ends up in the fragment's ratingPresenter field.
     */
    private final Provider<EventRatingPresenter> modelProvider;

    public CommentFragmentInjector(Provider<CommentPresenter> presenterProvider, Provider<EventRatingPresenter> modelProvider) {
        this.presenterProvider = presenterProvider;
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<CommentFragment> create(Provider<CommentPresenter> presenterProvider, Provider<EventRatingPresenter> modelProvider) {
        return new CommentFragmentInjector(presenterProvider, modelProvider);
    }

    @Override
    public void injectMembers(CommentFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException ("Cannot inject members into a null reference");
        } else {
            // The comment presenter is fetched and stored first; if its provider throws,
            // ratingPresenter is never assigned.
            fragment.commentPresenter = presenterProvider.get();
            fragment.ratingPresenter = modelProvider.get();
        }
    }
}
