package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.VersionApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a new VersionPresenter from the VersionApi that dataProvider yields, then
 * returns what MembersInjectors.injectMembers gives for membersInjector and that presenter.
 */
public final class Presenter5Factory implements Factory<VersionPresenter> {
  private final MembersInjector<VersionPresenter> membersInjector;

  private final Provider<VersionApi> dataProvider;

  public Presenter5Factory(
      MembersInjector<VersionPresenter> membersInjector, Provider<VersionApi> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public VersionPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new VersionPresenter(dataProvider.get()));
  }

  public static Factory<VersionPresenter> create(
      MembersInjector<VersionPresenter> membersInjector, Provider<VersionApi> dataProvider) {
    return new Presenter5Factory(membersInjector, dataProvider);
  }
}
