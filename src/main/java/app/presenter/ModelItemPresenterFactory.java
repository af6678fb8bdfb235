/*
 * Dagger factory for ModelItemPresenter. Each call to get requests an ApiService from the
 * provider, builds a new presenter with it and runs the members injector before returning that
 * presenter. create is a static shortcut that returns a new factory holding the given injector and
 * provider.
 */
package app.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import network.ApiService;

import javax.inject.Provider;

public final class ModelItemPresenterFactory implements Factory<ModelItemPresenter> {
    private final MembersInjector<ModelItemPresenter> membersInjector;

    private final Provider<ApiService> apiServiceProvider;

    public ModelItemPresenterFactory(
            MembersInjector<ModelItemPresenter> membersInjector,
            Provider<ApiService> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ModelItemPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new ModelItemPresenter(apiServiceProvider.get()));
    }

    public static Factory<ModelItemPresenter> create(
            MembersInjector<ModelItemPresenter> membersInjector,
            Provider<ApiService> apiServiceProvider) {
        return new ModelItemPresenterFactory(membersInjector, apiServiceProvider);
    }
}
