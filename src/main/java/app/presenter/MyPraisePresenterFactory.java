/*
 * Supplies MyPraisePresenter instances through the Factory interface, constructing each one from
 * an ApiService; create is a static shortcut to the constructor.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import network.ApiService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new MyPraisePresenter on every get(), reading ApiService from serviceProvider at that
 * moment. The result then goes through MembersInjectors.injectMembers with presenterProvider.
 */
public final class MyPraisePresenterFactory implements Factory<MyPraisePresenter> {
    private final MembersInjector<MyPraisePresenter> presenterProvider;

    private final Provider<ApiService> serviceProvider;

    public MyPraisePresenterFactory(MembersInjector<MyPraisePresenter> presenterProvider, Provider<ApiService> serviceProvider) {
        this.presenterProvider = presenterProvider;
        this.serviceProvider = serviceProvider;
    }

    public static Factory<MyPraisePresenter> create(
            MembersInjector<MyPraisePresenter> presenterProvider, Provider<ApiService> serviceProvider) {
        return new MyPraisePresenterFactory(presenterProvider, serviceProvider);
    }

    @Override
    public MyPraisePresenter get() {
        // The ApiService is read from serviceProvider on every call, then presenterProvider
        // injects members into the built object, which is returned. No instance is kept, so
        // repeated get calls build separate presenters.
        return MembersInjectors.injectMembers(presenterProvider, new MyPraisePresenter(serviceProvider.get()));
    }
}
