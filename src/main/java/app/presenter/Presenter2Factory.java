package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.MomentApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A new MomentMessagePresenter is built on every get() from the MomentApi that dataProvider
 * yields. The returned value comes from MembersInjectors.injectMembers with membersInjector.
 */
public final class Presenter2Factory implements Factory<MomentMessagePresenter> {
  private final MembersInjector<MomentMessagePresenter> membersInjector;

  private final Provider<MomentApi> dataProvider;

  public Presenter2Factory(
      MembersInjector<MomentMessagePresenter> membersInjector, Provider<MomentApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public MomentMessagePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MomentMessagePresenter(dataProvider.get()));
  }

  public static Factory<MomentMessagePresenter> create(
      MembersInjector<MomentMessagePresenter> membersInjector, Provider<MomentApi> dataProvider) {
    return new Presenter2Factory(membersInjector, dataProvider);
  }
}
