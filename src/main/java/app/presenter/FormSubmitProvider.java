package app.presenter;

import app.api.ExtraApi;

import v4.b_2;
import v4.c_2;

/**
 * Supplies FormSubmitPresenter instances backed by the ExtraApi from serviceProvider.
 */
public final class FormSubmitProvider implements b_2<FormSubmitPresenter> {
  private final u4.a_2<FormSubmitPresenter> appInjector;

  private final m5.a_2<ExtraApi> serviceProvider;

  public FormSubmitProvider(
      u4.a_2<FormSubmitPresenter> appInjector,
      m5.a_2<ExtraApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FormSubmitPresenter get() {
    // serviceProvider.get() runs on every call. The fresh presenter goes to c_2.a with
    // appInjector.
    return c_2.a(
        appInjector, new FormSubmitPresenter(serviceProvider.get()));
  }

  public static b_2<FormSubmitPresenter> create(
      u4.a_2<FormSubmitPresenter> appInjector,
      m5.a_2<ExtraApi> serviceProvider) {
    return new FormSubmitProvider(appInjector, serviceProvider);
  }
}
