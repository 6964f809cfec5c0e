/*
 * Creates a new StartupGarbageCollection on each get(), injecting the collector the provider
 * returns at that moment.
 */
package unnamed;

import com.google.android.apps.docs.sync.filemanager.GarbageCollector;

import dagger.internal.Factory;

public final class StartupGarbageCollectionFactory
    implements Factory<StartupGarbageCollection> {

  private final Provider<GarbageCollector> gcProvider;

  public StartupGarbageCollectionFactory(
      Provider<GarbageCollector> gcProvider) {
    this.gcProvider = gcProvider;
  }

  @Override
  public StartupGarbageCollection get() {
    return new StartupGarbageCollection(gcProvider.get());
  }
}
