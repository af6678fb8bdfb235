package app.presenter;

import app.api.AdviceApi;

import v4.b_2;
import v4.c_2;

/**
 * Builds AdvicePresenter from an AdviceApi provider. The field named provider holds the members
 * injector.
 */
public final class AdvicePresenterFactory implements b_2<AdvicePresenter> {
    private final u4.a_2<AdvicePresenter> provider;
    private final m5.a_2<AdviceApi> presenterProvider;

    public AdvicePresenterFactory(u4.a_2<AdvicePresenter> membersInjector, m5.a_2<AdviceApi> provider) {
        this.provider = membersInjector;
        this.presenterProvider = provider;
    }

    public static b_2<AdvicePresenter> create(u4.a_2<AdvicePresenter> membersInjector, m5.a_2<AdviceApi> provider) {
        return new AdvicePresenterFactory(membersInjector, provider);
    }

    @Override
    public AdvicePresenter get() {
        // Each call creates a new presenter and returns the result of c_2.a for it.
        return c_2.a(this.provider, new AdvicePresenter(this.presenterProvider.get()));
    }
}
