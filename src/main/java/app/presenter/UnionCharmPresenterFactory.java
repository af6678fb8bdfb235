/*
 * Dagger factory for UnionCharmPresenter built on an AdviceApi provider. Each time get runs it
 * pulls an API from the provider, constructs a new presenter around it and lets the members
 * injector fill the presenter's injectable members before returning it. create is a static helper
 * that builds the factory from both dependencies.
 */
package app.presenter;

import app.api.AdviceApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnionCharmPresenterFactory implements Factory<UnionCharmPresenter> {
    private final MembersInjector<UnionCharmPresenter> membersInjector;

    private final Provider<AdviceApi> adviceApiProvider;

    public UnionCharmPresenterFactory(
            MembersInjector<UnionCharmPresenter> membersInjector,
            Provider<AdviceApi> adviceApiProvider) {
        this.membersInjector = membersInjector;
        this.adviceApiProvider = adviceApiProvider;
    }

    @Override
    public UnionCharmPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new UnionCharmPresenter(adviceApiProvider.get()));
    }

    public static Factory<UnionCharmPresenter> create(
            MembersInjector<UnionCharmPresenter> membersInjector,
            Provider<AdviceApi> adviceApiProvider) {
        return new UnionCharmPresenterFactory(membersInjector, adviceApiProvider);
    }
}
