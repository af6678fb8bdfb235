/*
 * Dagger factory for FormSubmitPresenter. Each get creates the presenter with the ExtraApi that
 * serviceProvider supplies and runs appInjector over it, so successive calls never hand out one
 * shared instance.
 */
package app.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.api.ExtraApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FormSubmitProvider implements Factory<FormSubmitPresenter> {
  /**
   * Member injection for the presenter, run right after it is constructed.
   */
  private final MembersInjector<FormSubmitPresenter> appInjector;

  /**
   * Queried on each get, so this provider's scope decides whether one ExtraApi is reused.
   */
  private final Provider<ExtraApi> serviceProvider;

  public FormSubmitProvider(
      MembersInjector<FormSubmitPresenter> appInjector,
      Provider<ExtraApi> serviceProvider) {
    this.appInjector = appInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FormSubmitPresenter get() {
    // serviceProvider.get() runs on every call. The fresh presenter goes to MembersInjectors.injectMembers with
    // appInjector.
    return MembersInjectors.injectMembers(
        appInjector, new FormSubmitPresenter(serviceProvider.get()));
  }

  /**
   * Only wraps the arguments; no ExtraApi is obtained until get is called.
   */
  public static Factory<FormSubmitPresenter> create(
      MembersInjector<FormSubmitPresenter> appInjector,
      Provider<ExtraApi> serviceProvider) {
    return new FormSubmitProvider(appInjector, serviceProvider);
  }
}
