/*
 * Dagger factory returning the Context AppModule was constructed with.
 */
package modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
    private final AppModule module;

    public ContextProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // A null module Context makes get throw NullPointerException with this message, not return
        // null.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> provide(AppModule module) {
        return new ContextProvider(module);
    }
}
