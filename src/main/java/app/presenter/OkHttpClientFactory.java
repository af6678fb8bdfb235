/*
 * Dagger factory for OkHttpClientPresenter, which takes no constructor arguments; each get builds
 * a new presenter and runs the members injector on it.
 */
package app.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

public final class OkHttpClientFactory implements Factory<OkHttpClientPresenter> {
    private final MembersInjector<OkHttpClientPresenter> membersInjector;

    public OkHttpClientFactory(MembersInjector<OkHttpClientPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public OkHttpClientPresenter get() {
        // Construction reads the client from AppComponent, so that singleton has to be available
        // before get is called.
        return MembersInjectors.injectMembers(membersInjector, new OkHttpClientPresenter());
    }

    public static Factory<OkHttpClientPresenter> create(MembersInjector<OkHttpClientPresenter> membersInjector) {
        return new OkHttpClientFactory(membersInjector);
    }
}
