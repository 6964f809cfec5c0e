package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

/**
 * What the reversible entry operations (star, untrash) act through: the entry operations that
 * change the entry locally and queue the change for the server, and the tracker their events go
 * to, with the entry impressions that describe the entry in an event.
 */
public final class OperationManager {

  public final ClassicEntryOperations entryOperations;
  public final Tracker tracker;
  public final EntryImpressions owner;

  @Inject
  public OperationManager(ClassicEntryOperations entryOperations, Tracker tracker,
      EntryImpressions owner) {
    this.entryOperations = entryOperations;
    this.tracker = tracker;
    this.owner = owner;
  }

  /** Restores the trashed entry; the outcome reaches the callback. */
  public void untrash(EntrySpec entrySpec, TrackerSession session, OperationCallback callback) {
    // ClassicEntryOperations.refreshEntry runs the entry's UntrashOp.
    entryOperations.refreshEntry(entrySpec, callback);
  }

  /**
   * Moves the entry to the trash; {@code parent}, the folder it was shown in, may be null. The
   * outcome reaches the callback.
   */
  public void trash(EntrySpec entrySpec, EntrySpec parent, TrackerSession session,
      OperationCallback callback) {
    entryOperations.removeEntry(entrySpec, callback);
  }
}
