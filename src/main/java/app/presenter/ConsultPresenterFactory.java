/*
 * Supplies ConsultPresenter instances. get() obtains a ConsultApi from the provider, constructs a
 * new presenter with it, runs the members injector over that object and returns it, so each call
 * gives a separate presenter.
 */
package app.presenter;

import app.api.ConsultApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ConsultPresenterFactory implements Factory<ConsultPresenter> {
    private final MembersInjector<ConsultPresenter> membersInjector;

    private final Provider<ConsultApi> provider;

    public ConsultPresenterFactory(MembersInjector<ConsultPresenter> membersInjector, Provider<ConsultApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<ConsultPresenter> create(MembersInjector<ConsultPresenter> membersInjector, Provider<ConsultApi> provider) {
        return new ConsultPresenterFactory(membersInjector, provider);
    }

    @Override
    public ConsultPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new ConsultPresenter(provider.get()));
    }
}
