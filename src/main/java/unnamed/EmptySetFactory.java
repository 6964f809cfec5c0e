/*
 * Returns GenoaModule's listener set, a new empty HashSet on each get(), without the null check
 * the other factories apply.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Set;

public final class EmptySetFactory implements Factory {
    public static final EmptySetFactory instance = new EmptySetFactory();

    @Override
    public final Object get() {
        return (Set) GenoaModule.provideSyncListeners();
    }
}
