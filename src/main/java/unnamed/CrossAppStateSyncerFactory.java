/*
 * Dagger factory for CrossAppStateSyncer. Each get wraps the ShinyContentMigrator and
 * ClassicCrossAppStateSyncer providers in new DoubleCheck lazies, so neither is created unless
 * selectProvider asks for it, and passes them with the optional lazy syncer to
 * ShinyContentMigrator.selectProvider.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class CrossAppStateSyncerFactory implements Factory {
  private Provider<ShinyContentMigrator> moduleProvider;
  private Provider<ClassicCrossAppStateSyncer> dependencyProvider;
  private Provider<Optional<Lazy<CrossAppStateSyncer>>> syncerLazyProvider;

  public CrossAppStateSyncerFactory(Provider<ShinyContentMigrator> shinyCrossAppStateModuleProvider, Provider<ClassicCrossAppStateSyncer> classicCrossAppStateSyncerProvider, Provider<Optional<Lazy<CrossAppStateSyncer>>> shinyCrossAppStateSyncerLazyProvider) {
    this.moduleProvider = shinyCrossAppStateModuleProvider;
    this.dependencyProvider = classicCrossAppStateSyncerProvider;
    this.syncerLazyProvider = shinyCrossAppStateSyncerLazyProvider;
  }

  @Override
  public final Object get() {
    Lazy moduleLazy = DoubleCheck.lazy(this.moduleProvider);
    Lazy dependencyLazy = DoubleCheck.lazy(this.dependencyProvider);

    CrossAppStateSyncer result = ShinyContentMigrator.selectProvider(
            moduleLazy, this.syncerLazyProvider.get(), dependencyLazy
    );

    // A null choice from selectProvider becomes a NullPointerException instead of being returned.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
