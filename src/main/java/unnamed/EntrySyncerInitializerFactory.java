/*
 * Builds a new initializer per get call, handing it a DoubleCheck lazy so the syncer provider is
 * asked at most once, on first use.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class EntrySyncerInitializerFactory implements Factory<EntryPropertySyncer.EntrySyncerInitializer> {
  private Provider<EntryPropertySyncer> syncerProvider;

  public EntrySyncerInitializerFactory(Provider<EntryPropertySyncer> syncerProvider) {
    this.syncerProvider = syncerProvider;
  }

  @Override
  public EntryPropertySyncer.EntrySyncerInitializer get() {
    return new EntryPropertySyncer.EntrySyncerInitializer(DoubleCheck.lazy(syncerProvider));
  }
}
