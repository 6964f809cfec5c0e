/*
 * Dagger factory that yields a set whose only GarbageCollector is the content manager when the
 * storage config enables garbage collection, and an empty set otherwise. The config is read again
 * on each get call.
 */
package unnamed;

import com.google.android.apps.docs.sync.filemanager.GarbageCollector;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

/**
 * Provides a set holding the shiny garbage collector, or an empty set when it is disabled.
 */
public final class GarbageCollectorSetFactory implements Factory {
  private Provider<StorageConfig> configProvider;
  private Provider<ShinyContentManager> sinkProvider;

  public GarbageCollectorSetFactory(Provider<StorageConfig> configProvider,
      Provider<ShinyContentManager> sinkProvider) {
    this.configProvider = configProvider;
    this.sinkProvider = sinkProvider;
  }

  @Override
  public final Object get() {
    StorageConfig config = configProvider.get();
    // The manager is wrapped lazily, so it is created only in the branch where collection is
    // enabled.
    Lazy<ShinyContentManager> sinkLazy = DoubleCheck.lazy(sinkProvider);
    Set<GarbageCollector> singletonSet;
    if (config.gcEnabled) {
      // The cast requires the content manager to also be a GarbageCollector.
      singletonSet = Collections.singleton((GarbageCollector) sinkLazy.get());
    } else {
      singletonSet = Collections.emptySet();
    }
    if (singletonSet == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
      return singletonSet;
  }
}
