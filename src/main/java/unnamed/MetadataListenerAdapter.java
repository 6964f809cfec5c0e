/*
 * Forwards entry-map callbacks to the content manager, which is resolved only when a callback
 * arrives.
 */
package unnamed;

import dagger.Lazy;

import java.util.Map;

/** Lazy proxy that callbacks into the ShinyContentManager */
final class MetadataListenerAdapter implements EntryRepository.EntryMapCallback {
  /**
   * Raw Lazy, so onEntries casts what it returns.
   */
  private Lazy sinkLazy;

  MetadataListenerAdapter(Lazy sinkLazy) {
    this.sinkLazy = sinkLazy;
  }

  /**
   * Each call hands the same metadata map straight to the manager.
   */
  @Override
  public final void onEntries(Map<EntryFields, Map<String, String>> metadata) {
    ((ShinyContentManager) sinkLazy.get()).onEntries(metadata);
  }
}
