/*
 * A Dagger factory creates SubmitPresenter instances. It holds a members injector and an ExtraApi
 * provider and uses both on every get() call.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.ExtraApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * get() builds a fresh SubmitPresenter with dataProvider's ExtraApi and returns the value MembersInjectors.injectMembers
 * produces for membersInjector and that presenter.
 */
public final class SubmitPresenterFactory implements Factory<SubmitPresenter> {
  /**
   * Injects members into each presenter once it has been constructed with its ExtraApi.
   */
  private final MembersInjector<SubmitPresenter> membersInjector;

  /**
   * Queried per get(), so each presenter gets the provider's ExtraApi at that moment.
   */
  private final Provider<ExtraApi> dataProvider;

  public SubmitPresenterFactory(
      MembersInjector<SubmitPresenter> membersInjector, Provider<ExtraApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public SubmitPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SubmitPresenter(dataProvider.get()));
  }

  /**
   * Static creation shortcut with the same arguments as the constructor.
   */
  public static Factory<SubmitPresenter> create(
      MembersInjector<SubmitPresenter> membersInjector, Provider<ExtraApi> dataProvider) {
    return new SubmitPresenterFactory(membersInjector, dataProvider);
  }
}
