/*
 * Dagger factory giving the host Activity of FragmentModule's fragment.
 */
package modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
    private final FragmentModule module;

    public ActivityProvider(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        // getActivity is null while the fragment is detached, so get then throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> provide(FragmentModule module) {
        return new ActivityProvider(module);
    }
}
