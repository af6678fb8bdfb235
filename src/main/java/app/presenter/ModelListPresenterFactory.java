/*
 * Dagger factory for ModelListPresenter. get() obtains an ApiService from the stored Provider,
 * builds the presenter with it, and returns it after MembersInjectors.injectMembers applies the
 * stored MembersInjector.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import network.ApiService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ModelListPresenterFactory implements Factory<ModelListPresenter> {
    /**
     * Holds the MembersInjector under the name provider; the ApiService Provider is
     * presenterProvider.
     */
    private final MembersInjector<ModelListPresenter> provider;
    private final Provider<ApiService> presenterProvider;

    public ModelListPresenterFactory(MembersInjector<ModelListPresenter> membersInjector, Provider<ApiService> provider) {
        this.provider = membersInjector;
        this.presenterProvider = provider;
    }

    public static Factory<ModelListPresenter> create(MembersInjector<ModelListPresenter> membersInjector, Provider<ApiService> provider) {
        return new ModelListPresenterFactory(membersInjector, provider);
    }

    @Override
    public ModelListPresenter get() {
        // Each call creates a new presenter and returns the result of MembersInjectors.injectMembers for it.
        return MembersInjectors.injectMembers(this.provider, new ModelListPresenter(this.presenterProvider.get()));
    }
}
