package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory that always returns the shared empty set.
 */
public final class EmptySetProvider implements Factory {
    @Override
    public final Object get() {
        lbr emptySet = lbr.a;
        if (emptySet != null) {
            return emptySet;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
