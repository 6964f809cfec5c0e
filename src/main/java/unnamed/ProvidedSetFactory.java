/*
 * Dagger factory that always provides the shared empty immutable set.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidedSetFactory implements Factory {
    public static final ProvidedSetFactory INSTANCE = new ProvidedSetFactory();

    @Override
    public final Object get() {
        EmptyImmutableSet emptyImmutableSet = EmptyImmutableSet.INSTANCE;
        // The null check enforces the rule that a non-nullable provision may not return null; with
        // a non-null INSTANCE it simply returns it.
        if (emptyImmutableSet != null) {
            return emptyImmutableSet;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
