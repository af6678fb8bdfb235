/*
 * Dagger module that supplies the one Activity passed in as both the Context and the Activity
 * binding, scoped per activity.
 */
package module;

import android.app.Activity;
import android.content.Context;

import com.seldelin.scst.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    public Context provideContext() {
        return activity;
    }

    @Provides
    @PerActivity
    public Activity provideActivity() {
        return activity;
    }
}
