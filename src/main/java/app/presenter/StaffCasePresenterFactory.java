package app.presenter;

import network.ApiService;

import v4.b_2;
import v4.c_2;

/**
 * Every get() creates a new StaffCasePresenter around the ApiService from dataProvider. It returns
 * what c_2.a yields for membersInjector and that presenter.
 */
public final class StaffCasePresenterFactory implements b_2<StaffCasePresenter> {
  private final u4.a_2<StaffCasePresenter> membersInjector;

  private final m5.a_2<ApiService> dataProvider;

  public StaffCasePresenterFactory(
      u4.a_2<StaffCasePresenter> membersInjector, m5.a_2<ApiService> dataProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
  }

  @Override
  public StaffCasePresenter get() {
    return c_2.a(
        membersInjector, new StaffCasePresenter(dataProvider.get()));
  }

  public static b_2<StaffCasePresenter> create(
      u4.a_2<StaffCasePresenter> membersInjector, m5.a_2<ApiService> dataProvider) {
    return new StaffCasePresenterFactory(membersInjector, dataProvider);
  }
}
