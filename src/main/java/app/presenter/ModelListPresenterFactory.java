package app.presenter;

import network.ApiService;

import v4.b_2;
import v4.c_2;

/**
 * Builds ModelListPresenter from an ApiService provider. The field named provider holds the
 * members injector passed first.
 */
public final class ModelListPresenterFactory implements b_2<ModelListPresenter> {
    private final u4.a_2<ModelListPresenter> provider;
    private final m5.a_2<ApiService> presenterProvider;

    public ModelListPresenterFactory(u4.a_2<ModelListPresenter> membersInjector, m5.a_2<ApiService> provider) {
        this.provider = membersInjector;
        this.presenterProvider = provider;
    }

    public static b_2<ModelListPresenter> create(u4.a_2<ModelListPresenter> membersInjector, m5.a_2<ApiService> provider) {
        return new ModelListPresenterFactory(membersInjector, provider);
    }

    @Override
    public ModelListPresenter get() {
        // Each call creates a new presenter and returns the result of c_2.a for it.
        return c_2.a(this.provider, new ModelListPresenter(this.presenterProvider.get()));
    }
}
