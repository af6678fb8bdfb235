package modules;

import android.content.Context;

import com.seldelin.scst.di.scope.ForApplication;
import com.seldelin.scst.di.scope.PerApp;

import dagger.Module;
import dagger.Provides;
import network.ApiService;

/**
 * Application-wide bindings. The ApiService is the one network.AppComponent holds, so injected and
 * hand-built Apis talk to the same Retrofit.
 */
@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @PerApp
    @ForApplication
    public Context provideContext() {
        return context;
    }

    @Provides
    @PerApp
    public ApiService provideApiService() {
        return network.AppComponent.getInstance().getApiService();
    }
}
