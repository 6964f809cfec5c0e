/*
 * Returns a new, empty HashSet on each get call, so no two callers share a set.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.HashSet;

public final class HashSetFactory implements Factory {
    public static final HashSetFactory INSTANCE = new HashSetFactory();

    @Override
    public final Object get() {
        return new HashSet<>();
    }
}
