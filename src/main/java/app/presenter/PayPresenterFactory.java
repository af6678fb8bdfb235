package app.presenter;

import app.api.PayApi;

import v4.b_2;
import v4.c_2;

/**
 * Builds PayPresenter from a PayApi provider. The field named provider holds the members injector.
 */
public final class PayPresenterFactory implements b_2<PayPresenter> {
    private final u4.a_2<PayPresenter> provider;
    private final m5.a_2<PayApi> presenterProvider;

    public PayPresenterFactory(u4.a_2<PayPresenter> membersInjector, m5.a_2<PayApi> provider) {
        this.provider = membersInjector;
        this.presenterProvider = provider;
    }

    public static b_2<PayPresenter> create(u4.a_2<PayPresenter> membersInjector, m5.a_2<PayApi> provider) {
        return new PayPresenterFactory(membersInjector, provider);
    }

    @Override
    public PayPresenter get() {
        // Each call creates a new presenter and returns c_2.a's result.
        return c_2.a(this.provider, new PayPresenter(this.presenterProvider.get()));
    }
}
