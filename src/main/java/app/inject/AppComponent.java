/*
 * Exposes the app-wide ApiService and application Context built from AppModule, so that the
 * activity and fragment components depending on it can use them.
 */
package app.inject;

import android.content.Context;

import com.seldelin.scst.di.scope.ForApplication;
import com.seldelin.scst.di.scope.PerApp;

import modules.AppModule;
import dagger.Component;
import network.ApiService;

@PerApp
@Component(modules = {AppModule.class})
public interface AppComponent {

    ApiService getServiceDependency();

    @ForApplication
    Context getApplicationContext();
}
