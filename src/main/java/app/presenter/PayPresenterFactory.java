/*
 * Dagger factory for PayPresenter. get() takes a PayApi from the stored Provider, constructs the
 * presenter with it, and hands it to MembersInjectors.injectMembers along with the stored
 * MembersInjector.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.PayApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayPresenterFactory implements Factory<PayPresenter> {
    /**
     * Holds the MembersInjector; the PayApi Provider is presenterProvider.
     */
    private final MembersInjector<PayPresenter> provider;
    private final Provider<PayApi> presenterProvider;

    public PayPresenterFactory(MembersInjector<PayPresenter> membersInjector, Provider<PayApi> provider) {
        this.provider = membersInjector;
        this.presenterProvider = provider;
    }

    public static Factory<PayPresenter> create(MembersInjector<PayPresenter> membersInjector, Provider<PayApi> provider) {
        return new PayPresenterFactory(membersInjector, provider);
    }

    @Override
    public PayPresenter get() {
        // Each call creates a new presenter and returns MembersInjectors.injectMembers's result.
        return MembersInjectors.injectMembers(this.provider, new PayPresenter(this.presenterProvider.get()));
    }
}
