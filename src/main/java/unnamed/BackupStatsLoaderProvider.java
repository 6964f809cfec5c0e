/*
 * Returns the BackupStatsLoader from its provider unchanged, and throws NullPointerException if
 * the provider yields null.
 */
package unnamed;

import dagger.internal.Factory;

public final class BackupStatsLoaderProvider implements Factory {
    private Provider<BackupStatsLoader> provider;

    public BackupStatsLoaderProvider(Provider<BackupStatsLoader> provider2) {
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        BackupStatsLoader backupStatsLoader = this.provider.get();
        if (backupStatsLoader != null) {
            return backupStatsLoader;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
