package app.presenter;

import network.ApiService;

import v4.b_2;
import v4.c_2;

/**
 * Builds HomePresenter from an ApiService provider. The field named provider holds the members
 * injector.
 */
public final class HomePresenterFactory implements b_2<HomePresenter> {
    private final u4.a_2<HomePresenter> provider;
    private final m5.a_2<ApiService> presenterProvider;

    public HomePresenterFactory(u4.a_2<HomePresenter> membersInjector, m5.a_2<ApiService> provider) {
        this.provider = membersInjector;
        this.presenterProvider = provider;
    }

    public static b_2<HomePresenter> create(u4.a_2<HomePresenter> membersInjector, m5.a_2<ApiService> provider) {
        return new HomePresenterFactory(membersInjector, provider);
    }

    @Override
    public HomePresenter get() {
        // Each call creates a new presenter and returns c_2.a's result.
        return c_2.a(this.provider, new HomePresenter(this.presenterProvider.get()));
    }
}
