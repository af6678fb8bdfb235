package app.presenter;

import app.api.ExtraApi;

import v4.b_2;
import v4.c_2;

/**
 * Supplies SubmitPresenter2 instances backed by the ExtraApi from serviceProvider.
 */
public final class SubmitProvider implements b_2<SubmitPresenter2> {
  private final u4.a_2<SubmitPresenter2> appInjector;

  private final m5.a_2<ExtraApi> serviceProvider;

  public SubmitProvider(
      u4.a_2<SubmitPresenter2> appInjector,
      m5.a_2<ExtraApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SubmitPresenter2 get() {
    // Builds a new presenter per call and returns what c_2.a gives for appInjector and it.
    return c_2.a(
        appInjector, new SubmitPresenter2(serviceProvider.get()));
  }

  public static b_2<SubmitPresenter2> create(
      u4.a_2<SubmitPresenter2> appInjector,
      m5.a_2<ExtraApi> serviceProvider) {
    return new SubmitProvider(appInjector, serviceProvider);
  }
}
