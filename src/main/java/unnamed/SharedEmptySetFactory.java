/*
 * Dagger factory that always supplies the same shared empty immutable set.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Set;

public final class SharedEmptySetFactory implements Factory {
    public static final SharedEmptySetFactory INSTANCE = new SharedEmptySetFactory();

    @Override
    public final Object get() {
        Set set = EmptyImmutableSet.INSTANCE;
        // Dagger-style guard: a null instance would fail here with a clear message rather than
        // later at the point of use.
        if (set != null) {
            return set;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
