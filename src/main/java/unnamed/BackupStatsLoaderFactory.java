/*
 * Dagger factory that creates a new BackupStatsLoader from the provided context on every get call,
 * with no caching.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class BackupStatsLoaderFactory implements Factory {
    private Provider<Context> contextProvider;

    public BackupStatsLoaderFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        return new BackupStatsLoader(this.contextProvider.get());
    }
}
