package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Creates a new PinShortcutContextHolder on each get with no caching.
 */
public final class PinShortcutContextHolderFactory implements Factory {
    public PinShortcutContextHolderFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new PinShortcutContextHolder(this.context.get());
    }

    private Provider<Context> context;
}
