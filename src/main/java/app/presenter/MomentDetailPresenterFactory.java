/*
 * Supplies MomentPresenter instances backed by a MomentApi. get() asks the provider for the API,
 * constructs a new MomentPresenter with it, then runs the members injector over that object before
 * returning it, so each call produces a fresh presenter.
 */
package app.presenter;

import app.api.MomentApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MomentDetailPresenterFactory implements Factory<MomentPresenter> {
    private final MembersInjector<MomentPresenter> membersInjector;

    private final Provider<MomentApi> provider;

    public MomentDetailPresenterFactory(MembersInjector<MomentPresenter> membersInjector, Provider<MomentApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<MomentPresenter> create(MembersInjector<MomentPresenter> membersInjector, Provider<MomentApi> provider) {
        return new MomentDetailPresenterFactory(membersInjector, provider);
    }

    @Override
    public MomentPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new MomentPresenter(provider.get()));
    }
}
