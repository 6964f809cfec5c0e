/*
 * Moves an entry from a set of previous parents into one target parent. Undo moves it back, but
 * only if its parents have not changed since. Both directions go through
 * service.operationHelper.updateParents, block on a fresh LoggingSyncReporter, and then log a
 * tracker event for the entry. Undo reads the entry's current parents from entryStore to decide
 * whether reverting is still valid.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.Locale;

/*Move Entry operation*/
public final class MoveOperation implements ReversibleOperation {
  private EntrySpec entrySpec;
  private EntrySpec targetParent;
  private ImmutableSet<EntrySpec> previousParents;
  private EntryRepository<EntrySpec> entryStore;
  private ContentResolverHelper service;
  private Tracker tracker;
  private TrackerSession account;
  private EntryImpressions eventLogger;

  MoveOperation(Tracker tracker, ContentResolverHelper service,
      EntryRepository<EntrySpec> entryStore, EntryImpressions eventLogger,
      TrackerSession account, EntrySpec entrySpec,
      ImmutableSet<EntrySpec> previousParents,
      EntrySpec targetParent) {
    this.tracker = tracker;
    this.account = account;
    this.service = service;
    this.entryStore = entryStore;
    this.eventLogger = eventLogger;
    if (entrySpec == null) {
      throw new NullPointerException();
    } else {
      this.entrySpec = entrySpec;
    }
    this.previousParents = previousParents;

    if (targetParent == null) {
      throw new NullPointerException();
    } else {
      this.targetParent = targetParent;
    }

    // The target may not already be a previous parent, or IllegalArgumentException is thrown. For
    // example, previous {A} with target B is accepted, and target A is rejected. A null
    // previousParents throws NullPointerException from contains.
    boolean targetParentIsNotAParent;
    if (!previousParents.contains(targetParent))
      targetParentIsNotAParent = true;
    else
      targetParentIsNotAParent = false;
    if (!targetParentIsNotAParent) {
      throw new IllegalArgumentException();
    }

  }

  @Override
  public final void doOperation() {
    LoggingSyncReporter operation =
        new LoggingSyncReporter("MoveOperation");
    ContentResolverHelper service = this.service;
    EntrySpec entrySpec = this.entrySpec;
    ImmutableSet previousParents = this.previousParents;
    ImmutableSet<EntrySpec> targetParents = ImmutableSet.of(this.targetParent);
    if (entrySpec == null) {
      throw new NullPointerException();
    }
    if (previousParents == null) {
      throw new NullPointerException();
    }
    // Passes ({target}, previous); undo passes the same sets the other way round, (previous,
    // {target}).
    service.operationHelper.updateParents(entrySpec, targetParents, previousParents, operation);
    operation.awaitResult();
    Tracker tracker = this.tracker;
    TrackerSession account = this.account;
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    // Code 782 marks the move; a successful undo logs 1741, and a skipped undo logs no event.
    builder.impressionCode = 782;
    tracker.trackEventWithParams(account, builder.addModifier(new
        SpecImpressionContributor(eventLogger, this.entrySpec)).build());
  }

  @Override
  public final void undoOperation() {
    EntrySpec entrySpec = this.entrySpec;
    ImmutableSet childEntries = this.entryStore.getChildEntriesOf(entrySpec);
    ImmutableSet targetParents = ImmutableSet.of(this.targetParent);
    // Example: after a move from {A} to B, current parents of {B} allow undo. If the entry has
    // since moved to C, {C} differs from {B} and undo only warns.
    if (!targetParents.equals(childEntries)) {
      Object[] objects = new Object[0];
      // The warning is written only when LogConfig.level is 5 or lower. The format string has no
      // placeholders, so the empty argument array leaves it unchanged.
      if (5 >= LogConfig.level) {
        String message = String.format(Locale.US,
            "Undo failed because parent folder has changed.", objects);
        Log.w("MoveOperation", message);
      }
    } else {
      LoggingSyncReporter operation =
          new LoggingSyncReporter("MoveOperation.Undo");
      entrySpec = this.entrySpec;
      ContentResolverHelper service = this.service;
      ImmutableSet previousParents = this.previousParents;
      EntrySpec targetParent = this.targetParent;
      if (entrySpec == null) {
        throw new NullPointerException();
      }
      if (previousParents == null) {
        throw new NullPointerException();
      }
      service.operationHelper.updateParents(entrySpec, previousParents,
          ImmutableSet.<EntrySpec>of(targetParent), operation);
      operation.awaitResult();
      Tracker tracker = this.tracker;
      TrackerSession account = this.account;
      TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
      builder.impressionCode = 1741;
      tracker.trackEventWithParams(account, builder.addModifier(new
          SpecImpressionContributor(eventLogger, this.entrySpec)).build());
    }
  }
}
