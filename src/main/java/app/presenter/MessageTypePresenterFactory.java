/*
 * Dagger factory that hands out MessageTypePresenter instances. On each get it takes a MessageApi
 * from the provider, constructs a new presenter and applies the members injector to it, then
 * returns that same injected instance. The static create method builds the factory from an
 * injector and a provider.
 */
package app.presenter;

import app.api.MessageApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageTypePresenterFactory implements Factory<MessageTypePresenter> {
    private final MembersInjector<MessageTypePresenter> membersInjector;

    private final Provider<MessageApi> messageApiProvider;

    public MessageTypePresenterFactory(
            MembersInjector<MessageTypePresenter> membersInjector,
            Provider<MessageApi> messageApiProvider) {
        this.membersInjector = membersInjector;
        this.messageApiProvider = messageApiProvider;
    }

    @Override
    public MessageTypePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new MessageTypePresenter(messageApiProvider.get()));
    }

    public static Factory<MessageTypePresenter> create(
            MembersInjector<MessageTypePresenter> membersInjector,
            Provider<MessageApi> messageApiProvider) {
        return new MessageTypePresenterFactory(membersInjector, messageApiProvider);
    }
}
