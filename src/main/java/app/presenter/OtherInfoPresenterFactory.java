/*
 * Dagger factory for OtherInfoPresenter backed by an OtherInfoApi provider. Whenever get is called
 * it obtains an API from the provider, constructs a new presenter and runs the members injector on
 * it, returning the injected instance. The static create method is the way to build the factory
 * from its two dependencies.
 */
package app.presenter;

import app.api.OtherInfoApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherInfoPresenterFactory implements Factory<OtherInfoPresenter> {
    private final MembersInjector<OtherInfoPresenter> membersInjector;

    private final Provider<OtherInfoApi> otherInfoApiProvider;

    public OtherInfoPresenterFactory(
            MembersInjector<OtherInfoPresenter> membersInjector,
            Provider<OtherInfoApi> otherInfoApiProvider) {
        this.membersInjector = membersInjector;
        this.otherInfoApiProvider = otherInfoApiProvider;
    }

    @Override
    public OtherInfoPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new OtherInfoPresenter(otherInfoApiProvider.get()));
    }

    public static Factory<OtherInfoPresenter> create(
            MembersInjector<OtherInfoPresenter> membersInjector,
            Provider<OtherInfoApi> otherInfoApiProvider) {
        return new OtherInfoPresenterFactory(membersInjector, otherInfoApiProvider);
    }
}
