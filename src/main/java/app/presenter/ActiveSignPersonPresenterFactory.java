/*
 * A Dagger factory supplies ActiveSignPersonPresenter instances. It holds a members injector and
 * an ActiveApi provider and combines them on every get() call.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.ActiveApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A new ActiveSignPersonPresenter is created on every get() from the ActiveApi that dataProvider
 * supplies. The returned value comes from MembersInjectors.injectMembers with membersInjector.
 */
public final class ActiveSignPersonPresenterFactory implements Factory<ActiveSignPersonPresenter> {
  /**
   * Applies member injection to each newly constructed presenter before get() returns it.
   */
  private final MembersInjector<ActiveSignPersonPresenter> membersInjector;

  /**
   * Queried on each get(), so every presenter is built around the ActiveApi the provider supplies
   * at that call.
   */
  private final Provider<ActiveApi> dataProvider;

  public ActiveSignPersonPresenterFactory(
      MembersInjector<ActiveSignPersonPresenter> membersInjector,
      Provider<ActiveApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public ActiveSignPersonPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ActiveSignPersonPresenter(dataProvider.get()));
  }

  /**
   * Convenience static constructor with the same arguments and result as the public constructor.
   */
  public static Factory<ActiveSignPersonPresenter> create(
      MembersInjector<ActiveSignPersonPresenter> membersInjector,
      Provider<ActiveApi> dataProvider) {
    return new ActiveSignPersonPresenterFactory(membersInjector, dataProvider);
  }
}
