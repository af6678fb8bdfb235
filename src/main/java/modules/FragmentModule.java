/*
 * Dagger module binding a fragment's host Activity as both Context and Activity, per fragment.
 */
package modules;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.seldelin.scst.di.scope.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @PerFragment
    public Context provideContext() {
        // Null before the fragment is attached, which the generated factories turn into an
        // exception.
        return fragment.getActivity();
    }

    @Provides
    @PerFragment
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
