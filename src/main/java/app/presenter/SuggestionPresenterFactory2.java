/*
 * Supplies SuggestionPresenter2 instances through the Factory interface; create is a static
 * shortcut to the constructor and holds no other logic.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.ExtraApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new SuggestionPresenter2 on every get(), reading ExtraApi from repositoryProvider at
 * that moment. The result then goes through MembersInjectors.injectMembers with presenterProvider.
 */
public final class SuggestionPresenterFactory2 implements Factory<SuggestionPresenter2> {
    private final MembersInjector<SuggestionPresenter2> presenterProvider;

    private final Provider<ExtraApi> repositoryProvider;

    public SuggestionPresenterFactory2(MembersInjector<SuggestionPresenter2> presenterProvider, Provider<ExtraApi> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<SuggestionPresenter2> create(
            MembersInjector<SuggestionPresenter2> presenterProvider, Provider<ExtraApi> repositoryProvider) {
        return new SuggestionPresenterFactory2(presenterProvider, repositoryProvider);
    }

    @Override
    public SuggestionPresenter2 get() {
        // Reads the ExtraApi at this moment, constructs the presenter with it, then has
        // presenterProvider inject members into that same object before returning it. Every call
        // builds a fresh presenter, so none of them share state.
        return MembersInjectors.injectMembers(presenterProvider, new SuggestionPresenter2(repositoryProvider.get()));
    }
}
