package app.presenter;

import network.ApiService;

import v4.b_2;
import v4.c_2;

/**
 * Builds a new MyPraisePresenter on every get(), reading ApiService from serviceProvider at that
 * moment. The result then goes through c_2.a with presenterProvider.
 */
public final class MyPraisePresenterFactory implements b_2<MyPraisePresenter> {
    private final u4.a_2<MyPraisePresenter> presenterProvider;

    private final m5.a_2<ApiService> serviceProvider;

    public MyPraisePresenterFactory(u4.a_2<MyPraisePresenter> presenterProvider, m5.a_2<ApiService> serviceProvider) {
        this.presenterProvider = presenterProvider;
        this.serviceProvider = serviceProvider;
    }

    public static b_2<MyPraisePresenter> create(
            u4.a_2<MyPraisePresenter> presenterProvider, m5.a_2<ApiService> serviceProvider) {
        return new MyPraisePresenterFactory(presenterProvider, serviceProvider);
    }

    @Override
    public MyPraisePresenter get() {
        return c_2.a(presenterProvider, new MyPraisePresenter(serviceProvider.get()));
    }
}
