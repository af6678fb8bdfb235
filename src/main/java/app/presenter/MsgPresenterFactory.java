/*
 * A Dagger factory. get() constructs MsgPresenter with a MessageApi taken from the provider, then
 * hands the new object to the members injector so its injected fields are set after construction.
 */
package app.presenter;

import app.api.MessageApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Every get() builds a new MsgPresenter from the provider; nothing is cached.
 */
public final class MsgPresenterFactory implements Factory<MsgPresenter> {
    /**
     * Sets the presenter's injected members after it is constructed.
     */
    private final MembersInjector<MsgPresenter> membersInjector;

    private final Provider<MessageApi> provider;

    public MsgPresenterFactory(MembersInjector<MsgPresenter> membersInjector, Provider<MessageApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public MsgPresenter get() {
        // The provider is asked on each call, so whether MessageApi is shared depends on that
        // provider.
        return MembersInjectors.injectMembers(membersInjector, new MsgPresenter(provider.get()));
    }

    public static Factory<MsgPresenter> create(MembersInjector<MsgPresenter> membersInjector, Provider<MessageApi> provider) {
        return new MsgPresenterFactory(membersInjector, provider);
    }
}
