/*
 * Returns a new EntryFlagCache with an empty map on every get(); the shared factory instance holds
 * no state.
 */
package unnamed;

import dagger.internal.Factory;

public final class EntryFlagCacheFactory implements Factory {
    public static final EntryFlagCacheFactory instance = new EntryFlagCacheFactory();

    @Override
    public final Object get() {
        Object instance = new EntryFlagCache();
        return instance;
    }
}
