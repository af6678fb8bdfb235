/*
 * Supplies AdviceItemPresenter instances to dependency injection through the Factory interface;
 * create only wraps the constructor, and all construction work is deferred to get.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import network.ApiService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new AdviceItemPresenter on every get(), reading ApiService from repositoryProvider at
 * that moment. The result then goes through MembersInjectors.injectMembers with presenterProvider.
 */
public final class AdviceItemPresenterFactory implements Factory<AdviceItemPresenter> {
    private final MembersInjector<AdviceItemPresenter> presenterProvider;

    private final Provider<ApiService> repositoryProvider;

    public AdviceItemPresenterFactory(MembersInjector<AdviceItemPresenter> presenterProvider, Provider<ApiService> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<AdviceItemPresenter> create(
            MembersInjector<AdviceItemPresenter> presenterProvider, Provider<ApiService> repositoryProvider) {
        return new AdviceItemPresenterFactory(presenterProvider, repositoryProvider);
    }

    @Override
    public AdviceItemPresenter get() {
        // The constructor runs first and member injection second, so members set through
        // presenterProvider land on a fully built presenter, and that same instance is returned.
        // Nothing is cached, so two get calls give two presenters with separate state.
        return MembersInjectors.injectMembers(presenterProvider, new AdviceItemPresenter(repositoryProvider.get()));
    }
}
