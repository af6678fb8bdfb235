package app.presenter;

import app.api.MomentStubApi;

import v4.b_2;
import v4.c_2;

/**
 * Supplies MomentPresenter3 instances backed by the MomentStubApi from serviceProvider.
 */
public final class MomentProvider implements b_2<MomentPresenter3> {
  private final u4.a_2<MomentPresenter3> appInjector;

  private final m5.a_2<MomentStubApi> serviceProvider;

  public MomentProvider(
      u4.a_2<MomentPresenter3> appInjector,
      m5.a_2<MomentStubApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MomentPresenter3 get() {
    // serviceProvider.get() runs on every call. The fresh presenter goes to c_2.a with
    // appInjector.
    return c_2.a(
        appInjector, new MomentPresenter3(serviceProvider.get()));
  }

  public static b_2<MomentPresenter3> create(
      u4.a_2<MomentPresenter3> appInjector,
      m5.a_2<MomentStubApi> serviceProvider) {
    return new MomentProvider(appInjector, serviceProvider);
  }
}
