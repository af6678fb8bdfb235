/*
 * Supplies PicDetailPresenter instances. get() obtains a PicApi from the provider, constructs a
 * new presenter with it, runs the members injector over that object and returns it, so each call
 * yields a separate presenter.
 */
package app.presenter;

import app.api.PicApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PicDetailPresenterFactory implements Factory<PicDetailPresenter> {
    private final MembersInjector<PicDetailPresenter> membersInjector;

    private final Provider<PicApi> provider;

    public PicDetailPresenterFactory(MembersInjector<PicDetailPresenter> membersInjector, Provider<PicApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<PicDetailPresenter> create(MembersInjector<PicDetailPresenter> membersInjector, Provider<PicApi> provider) {
        return new PicDetailPresenterFactory(membersInjector, provider);
    }

    @Override
    public PicDetailPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new PicDetailPresenter(provider.get()));
    }
}
