/*
 * Produces PayPwdStatusPresenter objects for Dagger. On each get it fetches a MessageApi from the
 * provider, constructs a new presenter and runs the members injector over it before returning it,
 * so callers never share one instance. create is the static entry point that builds the factory
 * from an injector and a provider.
 */
package app.presenter;

import app.api.MessageApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPwdStatusPresenterFactory implements Factory<PayPwdStatusPresenter> {
    private final MembersInjector<PayPwdStatusPresenter> membersInjector;

    private final Provider<MessageApi> messageApiProvider;

    public PayPwdStatusPresenterFactory(
            MembersInjector<PayPwdStatusPresenter> membersInjector,
            Provider<MessageApi> messageApiProvider) {
        this.membersInjector = membersInjector;
        this.messageApiProvider = messageApiProvider;
    }

    @Override
    public PayPwdStatusPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new PayPwdStatusPresenter(messageApiProvider.get()));
    }

    public static Factory<PayPwdStatusPresenter> create(
            MembersInjector<PayPwdStatusPresenter> membersInjector,
            Provider<MessageApi> messageApiProvider) {
        return new PayPwdStatusPresenterFactory(membersInjector, messageApiProvider);
    }
}
