package app.presenter;

import network.ApiService;

import v4.b_2;
import v4.c_2;

/**
 * Builds a new AdviceItemPresenter on every get(), reading ApiService from repositoryProvider at
 * that moment. The result then goes through c_2.a with presenterProvider.
 */
public final class AdviceItemPresenterFactory implements b_2<AdviceItemPresenter> {
    private final u4.a_2<AdviceItemPresenter> presenterProvider;

    private final m5.a_2<ApiService> repositoryProvider;

    public AdviceItemPresenterFactory(u4.a_2<AdviceItemPresenter> presenterProvider, m5.a_2<ApiService> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static b_2<AdviceItemPresenter> create(
            u4.a_2<AdviceItemPresenter> presenterProvider, m5.a_2<ApiService> repositoryProvider) {
        return new AdviceItemPresenterFactory(presenterProvider, repositoryProvider);
    }

    @Override
    public AdviceItemPresenter get() {
        return c_2.a(presenterProvider, new AdviceItemPresenter(repositoryProvider.get()));
    }
}
