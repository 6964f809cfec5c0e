/*
 * Creates a new EntryPropertySyncer on every get call, resolving each of its dependencies from its
 * own provider at that moment, in constructor order: flag store, features, feature checker,
 * database.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Set;

public final class EntrySyncerFactory implements Factory<EntryPropertySyncer> {
  private Provider<FlagStore> flagStoreProvider;
  private Provider<Set<SimpleFeature>> featuresProvider;
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<EntryDatabase> syncStoreProvider;

  /**
   * Providers are kept unresolved, so the dependencies are looked up only when get runs.
   */
  public EntrySyncerFactory(Provider<FlagStore> flagStoreProvider, Provider<Set<SimpleFeature>> featuresProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<EntryDatabase> syncStoreProvider) {
    this.flagStoreProvider = flagStoreProvider;
    this.featuresProvider = featuresProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.syncStoreProvider = syncStoreProvider;
  }

  @Override
  public EntryPropertySyncer get() {
    return new EntryPropertySyncer(flagStoreProvider.get(),
        featuresProvider.get(),
        featureCheckerProvider.get(),
        syncStoreProvider.get());
  }
}
