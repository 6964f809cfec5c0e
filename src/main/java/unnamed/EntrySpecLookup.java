/*
 * Finds a background load's entry by a fixed entry spec, read from the load context's entry store;
 * null specs are rejected at construction, so lookup never searches with null.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

/** Finds the entry of an entry spec. */
public final class EntrySpecLookup extends EntryLookup {
  private final EntrySpec entrySpec;

  public EntrySpecLookup(EntrySpec entrySpec) {
    if (entrySpec == null) {
      throw new NullPointerException();
    }
    this.entrySpec = entrySpec;
  }

  @Override
  public final EntryFields lookup(EntryLoadContext context) {
    return context.entries.getEntry(entrySpec);
  }

  @Override
  public final String toString() {
    return String.format("EntrySpecLookup[%s]", entrySpec);
  }
}
