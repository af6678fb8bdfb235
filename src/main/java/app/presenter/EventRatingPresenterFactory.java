/*
 * Dagger factory for EventRatingPresenter. get() pulls a StubApi from the stored Provider, passes
 * it to the presenter's constructor, and returns what MembersInjectors.injectMembers gives back
 * when called with the stored MembersInjector.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.StubApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EventRatingPresenterFactory implements Factory<EventRatingPresenter> {
    /**
     * Holds the MembersInjector, although named provider; the StubApi Provider is held in
     * presenterProvider.
     */
    private final MembersInjector<EventRatingPresenter> provider;
    private final Provider<StubApi> presenterProvider;

    public EventRatingPresenterFactory(MembersInjector<EventRatingPresenter> membersInjector, Provider<StubApi> provider) {
        this.provider = membersInjector;
        this.presenterProvider = provider;
    }

    public static Factory<EventRatingPresenter> create(MembersInjector<EventRatingPresenter> membersInjector, Provider<StubApi> provider) {
        return new EventRatingPresenterFactory(membersInjector, provider);
    }

    @Override
    public EventRatingPresenter get() {
        // Each call creates a new presenter and returns the result of MembersInjectors.injectMembers for it.
        return MembersInjectors.injectMembers(this.provider, new EventRatingPresenter(this.presenterProvider.get()));
    }
}
