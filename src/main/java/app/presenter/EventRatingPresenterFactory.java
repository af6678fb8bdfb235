package app.presenter;

import app.api.StubApi;

import v4.b_2;
import v4.c_2;

/**
 * Builds EventRatingPresenter from a StubApi provider. The field named provider holds the members
 * injector passed first.
 */
public final class EventRatingPresenterFactory implements b_2<EventRatingPresenter> {
    private final u4.a_2<EventRatingPresenter> provider;
    private final m5.a_2<StubApi> presenterProvider;

    public EventRatingPresenterFactory(u4.a_2<EventRatingPresenter> membersInjector, m5.a_2<StubApi> provider) {
        this.provider = membersInjector;
        this.presenterProvider = provider;
    }

    public static b_2<EventRatingPresenter> create(u4.a_2<EventRatingPresenter> membersInjector, m5.a_2<StubApi> provider) {
        return new EventRatingPresenterFactory(membersInjector, provider);
    }

    @Override
    public EventRatingPresenter get() {
        // Each call creates a new presenter and returns the result of c_2.a for it.
        return c_2.a(this.provider, new EventRatingPresenter(this.presenterProvider.get()));
    }
}
