package app.presenter;

import app.api.UserAuthApi;

import v4.b_2;
import v4.c_2;

/**
 * Supplies UserPresenter2 instances backed by the UserAuthApi from serviceProvider.
 */
public final class UserProvider implements b_2<UserPresenter2> {
  private final u4.a_2<UserPresenter2> appInjector;

  private final m5.a_2<UserAuthApi> serviceProvider;

  public UserProvider(
      u4.a_2<UserPresenter2> appInjector,
      m5.a_2<UserAuthApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserPresenter2 get() {
    // Builds a new presenter per call and returns what c_2.a gives for appInjector and it.
    return c_2.a(
        appInjector, new UserPresenter2(serviceProvider.get()));
  }

  public static b_2<UserPresenter2> create(
      u4.a_2<UserPresenter2> appInjector,
      m5.a_2<UserAuthApi> serviceProvider) {
    return new UserProvider(appInjector, serviceProvider);
  }
}
