package app.presenter;

import app.api.ConsultApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new ConsultListPresenter from the provided ConsultApi on each get()
 * call.
 */
public final class ConsultListPresenterFactory implements Factory<ConsultListPresenter> {
    private final MembersInjector<ConsultListPresenter> membersInjector;

    private final Provider<ConsultApi> provider;

    public ConsultListPresenterFactory(MembersInjector<ConsultListPresenter> membersInjector, Provider<ConsultApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<ConsultListPresenter> create(MembersInjector<ConsultListPresenter> membersInjector, Provider<ConsultApi> provider) {
        return new ConsultListPresenterFactory(membersInjector, provider);
    }

    @Override
    public ConsultListPresenter get() {
        // The constructor runs first, then member injection on the finished instance.
        return MembersInjectors.injectMembers(membersInjector, new ConsultListPresenter(provider.get()));
    }
}
