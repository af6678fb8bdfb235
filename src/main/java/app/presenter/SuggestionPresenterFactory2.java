package app.presenter;

import app.api.ExtraApi;

import v4.b_2;
import v4.c_2;

/**
 * Builds a new SuggestionPresenter2 on every get(), reading ExtraApi from repositoryProvider at
 * that moment. The result then goes through c_2.a with presenterProvider.
 */
public final class SuggestionPresenterFactory2 implements b_2<SuggestionPresenter2> {
    private final u4.a_2<SuggestionPresenter2> presenterProvider;

    private final m5.a_2<ExtraApi> repositoryProvider;

    public SuggestionPresenterFactory2(u4.a_2<SuggestionPresenter2> presenterProvider, m5.a_2<ExtraApi> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static b_2<SuggestionPresenter2> create(
            u4.a_2<SuggestionPresenter2> presenterProvider, m5.a_2<ExtraApi> repositoryProvider) {
        return new SuggestionPresenterFactory2(presenterProvider, repositoryProvider);
    }

    @Override
    public SuggestionPresenter2 get() {
        return c_2.a(presenterProvider, new SuggestionPresenter2(repositoryProvider.get()));
    }
}
