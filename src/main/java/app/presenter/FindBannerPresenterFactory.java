/*
 * Dagger factory producing FindBannerPresenter instances from a MomentStubApi provider. get asks
 * the provider for an API on every call and passes it to a fresh presenter's constructor. It then
 * lets the members injector fill that presenter's injectable members. The static create method is
 * how the two dependencies are handed in.
 */
package app.presenter;

import app.api.MomentStubApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindBannerPresenterFactory implements Factory<FindBannerPresenter> {
    private final MembersInjector<FindBannerPresenter> membersInjector;

    private final Provider<MomentStubApi> momentStubApiProvider;

    public FindBannerPresenterFactory(
            MembersInjector<FindBannerPresenter> membersInjector,
            Provider<MomentStubApi> momentStubApiProvider) {
        this.membersInjector = membersInjector;
        this.momentStubApiProvider = momentStubApiProvider;
    }

    @Override
    public FindBannerPresenter get() {
        // A new presenter per call; injectMembers gives back the instance it was passed once it is
        // injected.
        return MembersInjectors.injectMembers(
                membersInjector,
                new FindBannerPresenter(momentStubApiProvider.get()));
    }

    public static Factory<FindBannerPresenter> create(
            MembersInjector<FindBannerPresenter> membersInjector,
            Provider<MomentStubApi> momentStubApiProvider) {
        return new FindBannerPresenterFactory(membersInjector, momentStubApiProvider);
    }
}
