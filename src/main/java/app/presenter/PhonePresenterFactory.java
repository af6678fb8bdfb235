/*
 * Dagger factory for PhonePresenter that depends on a VerificationApi provider. Each get call
 * retrieves an API from the provider, hands it to a freshly constructed presenter and runs the
 * members injector on that presenter before returning it. The static create method builds the
 * factory from its injector and provider.
 */
package app.presenter;

import app.api.VerificationApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhonePresenterFactory implements Factory<PhonePresenter> {
    private final MembersInjector<PhonePresenter> membersInjector;

    private final Provider<VerificationApi> verificationApiProvider;

    public PhonePresenterFactory(
            MembersInjector<PhonePresenter> membersInjector,
            Provider<VerificationApi> verificationApiProvider) {
        this.membersInjector = membersInjector;
        this.verificationApiProvider = verificationApiProvider;
    }

    @Override
    public PhonePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new PhonePresenter(verificationApiProvider.get()));
    }

    public static Factory<PhonePresenter> create(
            MembersInjector<PhonePresenter> membersInjector,
            Provider<VerificationApi> verificationApiProvider) {
        return new PhonePresenterFactory(membersInjector, verificationApiProvider);
    }
}
