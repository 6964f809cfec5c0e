/*
 * Adapts the entry sync store to a function: applying it to an entry spec returns whatever the
 * store's getEntryInfo gives for that spec.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

public final class EntrySpecFunction implements FunctionalInterfaces.Function<EntrySpec, Object> {
  private EntrySyncStore repository;

  public EntrySpecFunction(EntrySyncStore repository) {
    this.repository = repository;
  }

  @Override
  public final Object apply(EntrySpec entrySpec) {
    return repository.getEntryInfo(entrySpec);
  }
}
