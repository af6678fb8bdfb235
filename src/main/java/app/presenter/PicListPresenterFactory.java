/*
 * Supplies PicListPresenter instances. get() pulls a PicListApi from the provider, builds a new
 * presenter around it, applies the members injector to that object and returns it, creating a new
 * instance on every call.
 */
package app.presenter;

import app.api.PicListApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PicListPresenterFactory implements Factory<PicListPresenter> {
    private final MembersInjector<PicListPresenter> membersInjector;

    private final Provider<PicListApi> provider;

    public PicListPresenterFactory(MembersInjector<PicListPresenter> membersInjector, Provider<PicListApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<PicListPresenter> create(MembersInjector<PicListPresenter> membersInjector, Provider<PicListApi> provider) {
        return new PicListPresenterFactory(membersInjector, provider);
    }

    @Override
    public PicListPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new PicListPresenter(provider.get()));
    }
}
