/*
 * Dagger factory for the EntriesSyncer binding, built like the entry executor factory. The
 * optional override is fetched on each call, while the migrator and EntriesSyncManager stay behind
 * cached lazies until selectProvider reads them.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Picks an EntriesSyncer using the migrator, with the sync manager as a lazy alternative. A null
 * choice is rejected.
 */
public final class ProvidesEntrySyncerFactory implements Factory {
    private Provider<ShinyContentMigrator> migratorProvider;
    private Provider<EntriesSyncManager> entriesSyncManagerProvider;
    private Provider<Optional<Lazy<EntriesSyncer>>> optionalEntrySyncerProvider;

    public ProvidesEntrySyncerFactory(Provider<ShinyContentMigrator> migrator, Provider<EntriesSyncManager> entriesSyncManager, Provider<Optional<Lazy<EntriesSyncer>>> optionalEntrySyncer) {
        this.migratorProvider = migrator;
        this.entriesSyncManagerProvider = entriesSyncManager;
        this.optionalEntrySyncerProvider = optionalEntrySyncer;
    }

    @Override
    public final Object get() {
        Lazy migratorLazy = DoubleCheck.lazy(this.migratorProvider);
        // New wrappers are made on each get call, so each selection gets its own caching rather
        // than sharing instances between calls.
        Lazy entriesSyncManagerLazy = DoubleCheck.lazy(this.entriesSyncManagerProvider);
        // The Optional is fetched each time, but it holds a Lazy, so the override itself isn't
        // created by this line.
        EntriesSyncer selectProvider = ShinyContentMigrator.selectProvider(migratorLazy, this.optionalEntrySyncerProvider.get(), entriesSyncManagerLazy);
        if (selectProvider != null) {
            return selectProvider;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
