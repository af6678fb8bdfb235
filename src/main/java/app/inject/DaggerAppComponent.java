/*
 * Builds the app-wide component. The builder takes an AppModule, and initialize wraps the module's
 * Context and ApiService providers in DoubleCheck, so each object is created once and reused by
 * every later call on this instance.
 */
package app.inject;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import android.content.Context;

import modules.ApiServiceProvider;
import modules.AppModule;
import modules.ContextProvider;
import network.ApiService;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;
  private Provider<ApiService> serviceProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck memoizes with double-checked locking, so concurrent first calls still yield a
    // single instance. A second DaggerAppComponent keeps its own separate caches.
    this.contextProvider =
        DoubleCheck.provider(ContextProvider.provide(builder.appModule));

    this.serviceProvider =
        DoubleCheck.provider(ApiServiceProvider.provide(builder.appModule));

  }

  @Override
  public ApiService getServiceDependency() {

    return serviceProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    return contextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }
    
    public AppComponent build() {
      // build fails fast when appModule was never set, because initialize reads builder.appModule
      // to create both providers.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
