/*
 * Dagger factory for AdvicePresenter. get() obtains an AdviceApi from the stored Provider, builds
 * the presenter with it, and returns it after MembersInjectors.injectMembers applies the stored
 * MembersInjector.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.AdviceApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AdvicePresenterFactory implements Factory<AdvicePresenter> {
    /**
     * Holds the MembersInjector, not a Provider; the AdviceApi Provider is presenterProvider.
     */
    private final MembersInjector<AdvicePresenter> provider;
    private final Provider<AdviceApi> presenterProvider;

    public AdvicePresenterFactory(MembersInjector<AdvicePresenter> membersInjector, Provider<AdviceApi> provider) {
        this.provider = membersInjector;
        this.presenterProvider = provider;
    }

    public static Factory<AdvicePresenter> create(MembersInjector<AdvicePresenter> membersInjector, Provider<AdviceApi> provider) {
        // Static entry point, equivalent to calling the constructor with the same two arguments.
        return new AdvicePresenterFactory(membersInjector, provider);
    }

    @Override
    public AdvicePresenter get() {
        // Each call creates a new presenter and returns the result of MembersInjectors.injectMembers for it.
        return MembersInjectors.injectMembers(this.provider, new AdvicePresenter(this.presenterProvider.get()));
    }
}
