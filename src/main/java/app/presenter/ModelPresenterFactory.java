/*
 * Dagger factory whose products are PayPwdPresenter instances. get() takes an AccountApi from the
 * stored Provider, passes it to the PayPwdPresenter constructor, and returns the outcome of
 * MembersInjectors.injectMembers with the stored MembersInjector.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.AccountApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ModelPresenterFactory implements Factory<PayPwdPresenter> {
    /**
     * Holds the MembersInjector for PayPwdPresenter; presenterProvider holds the AccountApi
     * Provider.
     */
    private final MembersInjector<PayPwdPresenter> provider;
    private final Provider<AccountApi> presenterProvider;

    public ModelPresenterFactory(MembersInjector<PayPwdPresenter> membersInjector, Provider<AccountApi> provider) {
        this.provider = membersInjector;
        this.presenterProvider = provider;
    }

    /**
     * Returns the factory typed as Factory<PayPwdPresenter>, the same as constructing it directly.
     */
    public static Factory<PayPwdPresenter> create(MembersInjector<PayPwdPresenter> membersInjector, Provider<AccountApi> provider) {
        return new ModelPresenterFactory(membersInjector, provider);
    }

    @Override
    public PayPwdPresenter get() {
        // Each call constructs a new presenter, then passes it with the stored injector to MembersInjectors.injectMembers
        // and returns that result.
        return MembersInjectors.injectMembers(this.provider, new PayPwdPresenter(this.presenterProvider.get()));
    }
}
