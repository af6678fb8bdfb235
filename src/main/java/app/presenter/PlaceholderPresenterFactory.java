/*
 * Supplies PlaceholderPresenter instances. Each get() asks the provider for an EmptyApi,
 * constructs a new presenter with it, and then passes that presenter through the members injector
 * before returning it, so every call creates a new object.
 */
package app.presenter;

import app.api.EmptyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PlaceholderPresenterFactory implements Factory<PlaceholderPresenter> {
    private final MembersInjector<PlaceholderPresenter> membersInjector;

    private final Provider<EmptyApi> provider;

    public PlaceholderPresenterFactory(MembersInjector<PlaceholderPresenter> membersInjector, Provider<EmptyApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<PlaceholderPresenter> create(MembersInjector<PlaceholderPresenter> membersInjector, Provider<EmptyApi> provider) {
        return new PlaceholderPresenterFactory(membersInjector, provider);
    }

    @Override
    public PlaceholderPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new PlaceholderPresenter(provider.get()));
    }
}
