/*
 * Changes one entry's link to a single parent through service.operationHelper.updateParents, and
 * undo passes the same two parent sets in swapped order. Each direction waits on its own
 * LoggingSyncReporter and logs a tracker event for the entry only after awaitResult returns. Undo
 * also notifies the SelectedEntryTracker as its last step.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

/*Removes an entry from one parent; the undo puts it back.*/
public final class EntryOperation implements ReversibleOperation {
  private EntrySpec entrySpec;
  /**
   * newParents holds just the constructor's parentSpec, and oldParents is always empty.
   * doOperation passes them as (oldParents, newParents); undo passes (newParents, oldParents).
   */
  private ImmutableSet<EntrySpec> newParents;
  private ImmutableSet<EntrySpec> oldParents;
  private ContentResolverHelper service;
  private Tracker tracker;
  private TrackerSession account;
  private EntryImpressions eventLogger;
  private SelectedEntryTracker undoCallback;

  /**
   * Only entrySpec is null-checked here; the other arguments are stored as given.
   */
  public EntryOperation(Tracker tracker, ContentResolverHelper service,
                        EntryImpressions eventLogger, TrackerSession account,
                        EntrySpec entrySpec, EntrySpec parentSpec, SelectedEntryTracker fetchResultListener) {
    this.tracker = tracker;
    this.account = account;
    this.service = service;
    this.eventLogger = eventLogger;
    if (entrySpec == null) {
      throw new NullPointerException();
    } else {
      this.entrySpec = entrySpec;
    }
    EntrySpec parentEntry = parentSpec;
    this.newParents = ImmutableSet.of(parentEntry);
    this.oldParents = ImmutableSet.<EntrySpec>of();
    this.undoCallback =  fetchResultListener;
  }
  @Override
  public final void doOperation() {
    LoggingSyncReporter operation =
        new LoggingSyncReporter("RemoveParentOperation");
    ContentResolverHelper service = this.service;
    EntrySpec entrySpec = this.entrySpec;
    ImmutableSet<EntrySpec> newParents =this.newParents;
    ImmutableSet<EntrySpec> oldParents = this.oldParents;
    if (entrySpec == null) {
      throw new NullPointerException();
    }
    if (newParents == null) {
      throw new NullPointerException();
    }
    if (oldParents == null) {
      throw new NullPointerException();
    }
    service.operationHelper.updateParents(entrySpec, oldParents, newParents, operation);
    operation.awaitResult();
    Tracker tracker = this.tracker;
    TrackerSession account = this.account;
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    // The forward direction logs code 1175 with the entry attached through
    // SpecImpressionContributor; undo logs 1886.
    builder.impressionCode = 1175;
    tracker.trackEventWithParams(account, builder.addModifier(new
        SpecImpressionContributor(eventLogger, this.entrySpec)).build());
  }

  @Override
  public final void undoOperation() {
    LoggingSyncReporter operation =
        new LoggingSyncReporter("RemoveParentOperation.Undo");
    ContentResolverHelper service = this.service;
    EntrySpec entrySpec = this.entrySpec;
    ImmutableSet oldParents = this.oldParents;
    ImmutableSet newParents = this.newParents;
    if (entrySpec == null) {
      throw new NullPointerException();
    }
    if (oldParents == null) {
      throw new NullPointerException();
    }
    if (newParents == null) {
      throw new NullPointerException();
    }
    service.operationHelper.updateParents(entrySpec, newParents, oldParents, operation);
    operation.awaitResult();
    Tracker tracker = this.tracker;
    TrackerSession account = this.account;
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.impressionCode = 1886;
    tracker.trackEventWithParams(account, builder.addModifier(new
        SpecImpressionContributor(eventLogger, this.entrySpec)).build());
    // The listener passed to the constructor is notified last, after the reverse update and its
    // event.
    undoCallback.notifyListenersRefreshed();
  }
}
