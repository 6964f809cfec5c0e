/*
 * Holds a sequence number together with a set of entry specs.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

public final class SequencedEntrySpec {
  public final long sequenceNumber;
  public final ImmutableSet<EntrySpec> entrySpec;

  /**
   * The set must not be null; any sequence number, including zero or a negative value, is
   * accepted.
   */
  public SequencedEntrySpec(long sequenceNumber, ImmutableSet<EntrySpec> entrySpec) {
    this.sequenceNumber = sequenceNumber;
    if (entrySpec == null) {
      throw new NullPointerException();
    }
    this.entrySpec = entrySpec;
  }
}
