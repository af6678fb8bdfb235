package app.presenter;

import app.api.AccountApi;

import v4.b_2;
import v4.c_2;

/**
 * Builds PayPwdPresenter from an AccountApi provider. The field named provider holds the first
 * constructor argument, membersInjector.
 */
public final class ModelPresenterFactory implements b_2<PayPwdPresenter> {
    private final u4.a_2<PayPwdPresenter> provider;
    private final m5.a_2<AccountApi> presenterProvider;

    public ModelPresenterFactory(u4.a_2<PayPwdPresenter> membersInjector, m5.a_2<AccountApi> provider) {
        this.provider = membersInjector;
        this.presenterProvider = provider;
    }

    public static b_2<PayPwdPresenter> create(u4.a_2<PayPwdPresenter> membersInjector, m5.a_2<AccountApi> provider) {
        return new ModelPresenterFactory(membersInjector, provider);
    }

    @Override
    public PayPwdPresenter get() {
        // Each call constructs a new presenter, then passes it with the stored injector to c_2.a
        // and returns that result.
        return c_2.a(this.provider, new PayPwdPresenter(this.presenterProvider.get()));
    }
}
