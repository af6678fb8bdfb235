/*
 * Dagger factory that produces ActiveDetailPresenter instances. get() takes an ActiveApi from the
 * stored Provider, constructs the presenter with it, and runs the stored MembersInjector over it
 * through MembersInjectors.injectMembers.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.ActiveApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ActiveDetailPresenterFactory implements Factory<ActiveDetailPresenter> {
    /**
     * Holds the MembersInjector despite the field name; presenterProvider below holds the
     * ActiveApi Provider.
     */
    private final MembersInjector<ActiveDetailPresenter> provider;
    private final Provider<ActiveApi> presenterProvider;

    public ActiveDetailPresenterFactory(MembersInjector<ActiveDetailPresenter> membersInjector, Provider<ActiveApi> provider) {
        this.provider = membersInjector;
        this.presenterProvider = provider;
    }

    public static Factory<ActiveDetailPresenter> create(MembersInjector<ActiveDetailPresenter> membersInjector, Provider<ActiveApi> provider) {
        return new ActiveDetailPresenterFactory(membersInjector, provider);
    }

    @Override
    public ActiveDetailPresenter get() {
        // Each call creates a new presenter and returns the result of MembersInjectors.injectMembers for it.
        return MembersInjectors.injectMembers(this.provider, new ActiveDetailPresenter(this.presenterProvider.get()));
    }
}
