package app.presenter;

import app.api.OptimumApi;

import v4.b_2;
import v4.c_2;

/**
 * Builds a new OptimumDetailPresenter on every get(), reading OptimumApi from repositoryProvider
 * at that moment. The result then goes through c_2.a with presenterProvider.
 */
public final class OptimumDetailPresenterFactory implements b_2<OptimumDetailPresenter> {
    private final u4.a_2<OptimumDetailPresenter> presenterProvider;

    private final m5.a_2<OptimumApi> repositoryProvider;

    public OptimumDetailPresenterFactory(u4.a_2<OptimumDetailPresenter> presenterProvider, m5.a_2<OptimumApi> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static b_2<OptimumDetailPresenter> create(
            u4.a_2<OptimumDetailPresenter> presenterProvider, m5.a_2<OptimumApi> repositoryProvider) {
        return new OptimumDetailPresenterFactory(presenterProvider, repositoryProvider);
    }

    @Override
    public OptimumDetailPresenter get() {
        return c_2.a(presenterProvider, new OptimumDetailPresenter(repositoryProvider.get()));
    }
}
