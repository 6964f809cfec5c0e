/*
 * Builds the SourceHolder binding through GenoaModule.provideSourceHolder, wrapping the migrator
 * and default holder providers in DoubleCheck.lazy so that neither is created unless the selection
 * asks for it.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class SourceHolderProviderFactory implements Factory {
    private Provider<ShinyContentMigrator> migratorProvider;
    private Provider<SourceHolder> sourceHolderProvider;
    private Provider<Optional<Lazy<SourceHolder>>> optionalSourceHolderProvider;

    public SourceHolderProviderFactory(Provider<ShinyContentMigrator> migratorProvider, Provider<SourceHolder> sourceHolderProvider, Provider<Optional<Lazy<SourceHolder>>> optionalSourceHolderProvider) {
        this.migratorProvider = migratorProvider;
        this.sourceHolderProvider = sourceHolderProvider;
        this.optionalSourceHolderProvider = optionalSourceHolderProvider;
    }

    @Override
    public final Object get() {
        // New Lazy wrappers are made on each get(), so their memoization covers one call only; the
        // optional holder provider is resolved at once, and a null selection throws
        // NullPointerException.
        SourceHolder migrator = GenoaModule.provideSourceHolder(DoubleCheck.lazy(this.migratorProvider), DoubleCheck.lazy(this.sourceHolderProvider), this.optionalSourceHolderProvider.get());
        if (migrator == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return migrator;
    }
}
