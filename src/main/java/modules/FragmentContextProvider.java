/*
 * Dagger factory for FragmentModule's Context, which is the fragment's host Activity, not the
 * fragment.
 */
package modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentContextProvider implements Factory<Context> {
    private final FragmentModule module;

    public FragmentContextProvider(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // Throws NullPointerException if the fragment has no Activity yet when get is called.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> provide(FragmentModule module) {
        return new FragmentContextProvider(module);
    }
}
