/*
 * Supplies ActiveListPresenter instances for dependency injection. Each get() asks the provider
 * for an ActiveApi, constructs a new presenter with it, and passes that presenter through the
 * members injector before returning it.
 */
package app.presenter;

import app.api.ActiveApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ActiveListPresenterFactory implements Factory<ActiveListPresenter> {
    private final MembersInjector<ActiveListPresenter> membersInjector;

    private final Provider<ActiveApi> provider;

    public ActiveListPresenterFactory(MembersInjector<ActiveListPresenter> membersInjector, Provider<ActiveApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<ActiveListPresenter> create(MembersInjector<ActiveListPresenter> membersInjector, Provider<ActiveApi> provider) {
        return new ActiveListPresenterFactory(membersInjector, provider);
    }

    @Override
    public ActiveListPresenter get() {
        // Constructor injection happens first and member injection second, on the same object;
        // nothing is cached.
        return MembersInjectors.injectMembers(membersInjector, new ActiveListPresenter(provider.get()));
    }
}
