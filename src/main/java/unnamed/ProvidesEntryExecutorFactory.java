/*
 * Dagger factory that supplies an EntryExecutor. It wraps the migrator and default executor
 * providers in DoubleCheck lazies and lets ShinyContentMigrator.selectProvider choose among them
 * and the optional override.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ProvidesEntryExecutorFactory implements Factory {
    private Provider<ShinyContentMigrator> migratorProvider;
    private Provider<EntryExecutor> entryExecutorProvider;
    private Provider<Optional<Lazy<EntryExecutor>>> optionalEntryExecutorProvider;

    public ProvidesEntryExecutorFactory(Provider migrator, Provider entryExecutor, Provider optionalEntryExecutor) {
        this.migratorProvider = migrator;
        this.entryExecutorProvider = entryExecutor;
        this.optionalEntryExecutorProvider = optionalEntryExecutor;
    }

    @Override
    public final Object get() {
        // DoubleCheck.lazy puts off each provider's get until the Lazy is first read and then
        // keeps that instance; new wrappers are made on each get call, so the cache lasts for one
        // selection only.
        Lazy migratorLazy = DoubleCheck.lazy(this.migratorProvider);
        Lazy entryExecutorLazy = DoubleCheck.lazy(this.entryExecutorProvider);
        EntryExecutor selectProvider = ShinyContentMigrator.selectProvider(migratorLazy, this.optionalEntryExecutorProvider.get(), entryExecutorLazy);
        if (selectProvider != null) {
            return selectProvider;
        }
        // A null choice becomes an exception here, so callers never receive null.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
