/*
 * Dagger factory that yields a set holding one entry-map callback that forwards to the content
 * manager, or an empty set when the config's entry deletion interval is zero.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

/**
 * Provides a set holding the metadata callback, or an empty set when it is disabled.
 */
public final class MetadataListenerSetFactory implements Factory {
  private Provider<ShinyContentManager> sinkProvider;
  private Provider<StorageConfig> configProvider;

  public MetadataListenerSetFactory(Provider<ShinyContentManager> sinkProvider,
      Provider<StorageConfig> configProvider) {
    this.sinkProvider = sinkProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    // The adapter keeps this lazy handle, so building the set never creates the manager; the first
    // callback does.
    Lazy<ShinyContentManager> sinkLazy = DoubleCheck.lazy(sinkProvider);
    Set<EntryRepository.EntryMapCallback> singletonSet;
    // Any nonzero interval, including a negative one, enables the callback; only exactly zero
    // disables it.
    if (configProvider.get().entryDeletionIntervalMs != 0L) {
        singletonSet = Collections.<EntryRepository.EntryMapCallback>singleton(
            new MetadataListenerAdapter(sinkLazy));
    } else {
      singletonSet = Collections.emptySet();
    }
    if (singletonSet == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return singletonSet;
  }
}
