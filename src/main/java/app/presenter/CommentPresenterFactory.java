/*
 * Dagger factory for CommentPresenter. Every get call pulls a CommentApi from its provider, builds
 * a new presenter with it and runs the members injector over that instance before returning it, so
 * no two calls share a presenter. create just wraps the two inputs in a new factory.
 */
package app.presenter;

import app.api.CommentApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentPresenterFactory implements Factory<CommentPresenter> {
    private final MembersInjector<CommentPresenter> membersInjector;

    private final Provider<CommentApi> commentApiProvider;

    public CommentPresenterFactory(
            MembersInjector<CommentPresenter> membersInjector,
            Provider<CommentApi> commentApiProvider) {
        this.membersInjector = membersInjector;
        this.commentApiProvider = commentApiProvider;
    }

    @Override
    public CommentPresenter get() {
        // Constructor injection happens first, then injectMembers fills the remaining injectable
        // members and returns the same instance.
        return MembersInjectors.injectMembers(
                membersInjector, new CommentPresenter(commentApiProvider.get()));
    }

    public static Factory<CommentPresenter> create(
            MembersInjector<CommentPresenter> membersInjector,
            Provider<CommentApi> commentApiProvider) {
        return new CommentPresenterFactory(membersInjector, commentApiProvider);
    }
}
