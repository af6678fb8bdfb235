package app.presenter;

import app.api.AdvApi;

import v4.b_2;
import v4.c_2;

/**
 * Builds a new LivingAdvPresenter on every get(), reading AdvApi from repositoryProvider at that
 * moment. The result then goes through c_2.a with presenterProvider.
 */
public final class LivingAdvPresenterFactory implements b_2<LivingAdvPresenter> {
    private final u4.a_2<LivingAdvPresenter> presenterProvider;

    private final m5.a_2<AdvApi> repositoryProvider;

    public LivingAdvPresenterFactory(u4.a_2<LivingAdvPresenter> presenterProvider, m5.a_2<AdvApi> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static b_2<LivingAdvPresenter> create(
            u4.a_2<LivingAdvPresenter> presenterProvider, m5.a_2<AdvApi> repositoryProvider) {
        return new LivingAdvPresenterFactory(presenterProvider, repositoryProvider);
    }

    @Override
    public LivingAdvPresenter get() {
        return c_2.a(presenterProvider, new LivingAdvPresenter(repositoryProvider.get()));
    }
}
