/*
 * Dagger factory returning AppModule's ApiService, the one held by network.AppComponent's
 * instance.
 */
package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import network.ApiService;

public final class ApiServiceProvider implements Factory<ApiService> {
    private final AppModule module;

    public ApiServiceProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public ApiService get() {
        // Each call goes to provideApiService; a null result throws NullPointerException instead.
        return Preconditions.checkNotNull(module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiService> provide(AppModule module) {
        return new ApiServiceProvider(module);
    }
}
