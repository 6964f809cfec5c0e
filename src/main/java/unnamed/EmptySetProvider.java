/*
 * Shared singleton factory that returns the empty immutable set instance on each get, and throws
 * NullPointerException if that instance is null.
 */
package unnamed;

import dagger.internal.Factory;

public final class EmptySetProvider implements Factory {
    public static final EmptySetProvider INSTANCE;

    static {
        INSTANCE = new EmptySetProvider();
    }

    @Override
    public final Object get() {
        EmptyImmutableSet emptySet = EmptyImmutableSet.INSTANCE;
        if (emptySet != null) {
            return emptySet;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
