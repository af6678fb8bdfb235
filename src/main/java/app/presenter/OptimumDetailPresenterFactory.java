/*
 * Supplies OptimumDetailPresenter instances to dependency injection; create is a static shortcut
 * to the constructor, and both only store the two providers.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.OptimumApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new OptimumDetailPresenter on every get(), reading OptimumApi from repositoryProvider
 * at that moment. The result then goes through MembersInjectors.injectMembers with presenterProvider.
 */
public final class OptimumDetailPresenterFactory implements Factory<OptimumDetailPresenter> {
    private final MembersInjector<OptimumDetailPresenter> presenterProvider;

    private final Provider<OptimumApi> repositoryProvider;

    public OptimumDetailPresenterFactory(MembersInjector<OptimumDetailPresenter> presenterProvider, Provider<OptimumApi> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<OptimumDetailPresenter> create(
            MembersInjector<OptimumDetailPresenter> presenterProvider, Provider<OptimumApi> repositoryProvider) {
        return new OptimumDetailPresenterFactory(presenterProvider, repositoryProvider);
    }

    @Override
    public OptimumDetailPresenter get() {
        // Builds the presenter with the OptimumApi the provider returns at this moment, then lets
        // presenterProvider inject members into that new presenter before returning it. There is
        // no caching, so each call yields a separate presenter with its own disposables.
        return MembersInjectors.injectMembers(presenterProvider, new OptimumDetailPresenter(repositoryProvider.get()));
    }
}
