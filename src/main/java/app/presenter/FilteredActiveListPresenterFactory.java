/*
 * Supplies FilteredActiveListPresenter instances. get() obtains an ActiveApi from the provider,
 * builds a new presenter around it, passes that object through the members injector and returns
 * it. The flag and the stored Disposable therefore start out at their defaults in every instance.
 */
package app.presenter;

import app.api.ActiveApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FilteredActiveListPresenterFactory implements Factory<FilteredActiveListPresenter> {
    private final MembersInjector<FilteredActiveListPresenter> membersInjector;

    private final Provider<ActiveApi> provider;

    public FilteredActiveListPresenterFactory(MembersInjector<FilteredActiveListPresenter> membersInjector, Provider<ActiveApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<FilteredActiveListPresenter> create(MembersInjector<FilteredActiveListPresenter> membersInjector, Provider<ActiveApi> provider) {
        return new FilteredActiveListPresenterFactory(membersInjector, provider);
    }

    @Override
    public FilteredActiveListPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new FilteredActiveListPresenter(provider.get()));
    }
}
