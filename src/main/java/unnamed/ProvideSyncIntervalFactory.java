/*
 * Shared factory that boxes DriveModule.provideSyncInterval into an Integer. Autoboxing an int
 * never yields null, so get always returns the value.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvideSyncIntervalFactory implements Factory {
    public static final ProvideSyncIntervalFactory INSTANCE = new ProvideSyncIntervalFactory();

    @Override
    public final Object get() {
        Integer provideSyncInterval = DriveModule.provideSyncInterval();
        if (provideSyncInterval != null) {
            return provideSyncInterval;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
