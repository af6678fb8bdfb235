/*
 * Gives dependency injection a Factory for LivingAdvPresenter, with create as a static shortcut to
 * the constructor.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.AdvApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new LivingAdvPresenter on every get(), reading AdvApi from repositoryProvider at that
 * moment. The result then goes through MembersInjectors.injectMembers with presenterProvider.
 */
public final class LivingAdvPresenterFactory implements Factory<LivingAdvPresenter> {
    private final MembersInjector<LivingAdvPresenter> presenterProvider;

    private final Provider<AdvApi> repositoryProvider;

    public LivingAdvPresenterFactory(MembersInjector<LivingAdvPresenter> presenterProvider, Provider<AdvApi> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<LivingAdvPresenter> create(
            MembersInjector<LivingAdvPresenter> presenterProvider, Provider<AdvApi> repositoryProvider) {
        return new LivingAdvPresenterFactory(presenterProvider, repositoryProvider);
    }

    @Override
    public LivingAdvPresenter get() {
        // AdvApi is read from the provider on every get, so a provider that hands out new objects
        // gives each presenter its own repository. Member injection runs after construction on the
        // new instance, and that instance is returned.
        return MembersInjectors.injectMembers(presenterProvider, new LivingAdvPresenter(repositoryProvider.get()));
    }
}
