/*
 * Supplies MomentListPresenter instances. Each get() pulls a MomentApi from the provider,
 * constructs a new presenter with it, passes the presenter through the members injector and
 * returns it, so callers never share an instance.
 */
package app.presenter;

import app.api.MomentApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MomentListPresenterFactory implements Factory<MomentListPresenter> {
    private final MembersInjector<MomentListPresenter> membersInjector;

    private final Provider<MomentApi> provider;

    public MomentListPresenterFactory(MembersInjector<MomentListPresenter> membersInjector, Provider<MomentApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<MomentListPresenter> create(MembersInjector<MomentListPresenter> membersInjector, Provider<MomentApi> provider) {
        return new MomentListPresenterFactory(membersInjector, provider);
    }

    @Override
    public MomentListPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new MomentListPresenter(provider.get()));
    }
}
