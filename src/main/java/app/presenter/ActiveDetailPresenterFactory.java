package app.presenter;

import app.api.ActiveApi;

import v4.b_2;
import v4.c_2;

/**
 * Builds ActiveDetailPresenter from an ActiveApi provider. The field named provider holds the
 * members injector passed first.
 */
public final class ActiveDetailPresenterFactory implements b_2<ActiveDetailPresenter> {
    private final u4.a_2<ActiveDetailPresenter> provider;
    private final m5.a_2<ActiveApi> presenterProvider;

    public ActiveDetailPresenterFactory(u4.a_2<ActiveDetailPresenter> membersInjector, m5.a_2<ActiveApi> provider) {
        this.provider = membersInjector;
        this.presenterProvider = provider;
    }

    public static b_2<ActiveDetailPresenter> create(u4.a_2<ActiveDetailPresenter> membersInjector, m5.a_2<ActiveApi> provider) {
        return new ActiveDetailPresenterFactory(membersInjector, provider);
    }

    @Override
    public ActiveDetailPresenter get() {
        // Each call creates a new presenter and returns the result of c_2.a for it.
        return c_2.a(this.provider, new ActiveDetailPresenter(this.presenterProvider.get()));
    }
}
