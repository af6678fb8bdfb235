package app.presenter;

import app.api.UserProfileApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Supplies UserPresenter instances backed by a UserProfileApi. get() takes the API from the
 * provider, constructs a new UserPresenter with it, then applies the members injector to that same
 * object and returns it. Each call yields a fresh presenter.
 */
public final class ConfigPresenterFactory implements Factory<UserPresenter> {
    private final MembersInjector<UserPresenter> membersInjector;

    private final Provider<UserProfileApi> provider;

    public ConfigPresenterFactory(MembersInjector<UserPresenter> membersInjector, Provider<UserProfileApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<UserPresenter> create(MembersInjector<UserPresenter> membersInjector, Provider<UserProfileApi> provider) {
        return new ConfigPresenterFactory(membersInjector, provider);
    }

    @Override
    public UserPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new UserPresenter(provider.get()));
    }
}
