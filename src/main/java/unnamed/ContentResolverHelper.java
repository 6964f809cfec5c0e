package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Date;
import java.util.function.Function;

import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

/**
 * Changes entries on the user's behalf: each change is applied to the local entry at once, then
 * queued as an operation that the operation queue sends to the server for the entry's account.
 * The outcome of the local change reaches the given callback (0 success, 1 no such entry, 2 not
 * saved); a failure on the server is told by the operation queue's notifier.
 */
public class ContentResolverHelper {

  public final SearchStateLoader loader;
  public final EntryDatabase accountStore;
  public final OperationHandler operationQueue;
  /** The entry operations that moves and pins go through. */
  public final EntryOperations<EntrySpec> operationHelper;
  /** Where the operations built on this helper report their events. */
  public final Tracker tracker;
  /** Describes an entry in those events. */
  public final EntryImpressions eventLogger;
  /** Runs the operations built here. */
  public final OperationUtils operationUtils;

  @Inject
  public ContentResolverHelper(SearchStateLoader loader, EntryDatabase accountStore,
      OperationHandler operationQueue, EntryOperations<EntrySpec> operationHelper,
      Tracker tracker, EntryImpressions eventLogger, OperationUtils operationUtils) {
    this.loader = loader;
    this.accountStore = accountStore;
    this.operationQueue = operationQueue;
    this.operationHelper = operationHelper;
    this.tracker = tracker;
    this.eventLogger = eventLogger;
    this.operationUtils = operationUtils;
  }

  /** Marks the entry as opened now; the server hears of it through the operation queue. */
  public void recordOpen(EntrySpec entrySpec) {
    run(entrySpec, entry -> LastViewedOp.forEntry(loader, entry, new Date(), 0), NO_CALLBACK);
  }

  /** For changes nobody waits on. */
  private static final OperationCallback NO_CALLBACK = new OperationCallback() {
    @Override
    public void onResult(int result, Throwable error) {
    }
  };

  public void changeColor(EntrySpec entrySpec, String color, TrackerSession session,
      OperationCallback callback) {
    run(entrySpec, entry -> new ChangeFolderColorOp(loader, (DatabaseEntrySpec) entrySpec, color),
        callback);
  }

  public void renameEntry(EntrySpec entrySpec, String newName, TrackerSession session,
      OperationCallback callback) {
    run(entrySpec, entry -> new RenameOp(loader, (DatabaseEntrySpec) entrySpec, newName), callback);
  }

  public void deleteForever(EntrySpec entrySpec, TrackerSession session,
      OperationCallback callback) {
    run(entrySpec, entry -> new DeleteOp(loader, (DatabaseEntrySpec) entrySpec), callback);
  }

  /**
   * Removes the entry from where the user sees it: trashed when the user owns it or can read its
   * team drive, else taken out of the collection it is listed in (see
   * {@link EntryOperations#moveEntry}).
   */
  public void removeEntry(EntrySpec entrySpec, EntrySpec collectionEntrySpec,
      TrackerSession session, OperationCallback callback) {
    operationHelper.moveEntry(entrySpec, collectionEntrySpec, callback);
  }

  /** Takes the entry out of the trash (see {@link EntryOperations#refreshEntry}). */
  public void restoreEntry(EntrySpec entrySpec, TrackerSession session,
      OperationCallback callback) {
    operationHelper.refreshEntry(entrySpec, callback);
  }

  /**
   * Builds the operation for the stored entry and runs it as every operation runs
   * ({@link OperationUtils#runOperation}): the queue applies it to the stored entry and keeps it,
   * the callback hears of the local change, the queue sends it to the server when the device is
   * online, and observers of the entries hear of the change. A missing entry fails at once.
   */
  private void run(EntrySpec entrySpec, Function<AbstractEntry, Operation> operationFor,
      OperationCallback callback) {
    AbstractEntry entry = loader.getEntry(entrySpec);
    if (entry == null) {
      callback.onResult(1, null);
      return;
    }
    operationUtils.runOperation(operationQueue, operationFor.apply(entry),
        accountStore.getEntryByResource(entrySpec.accountId), callback);
  }

  /**
   * Copies the entry into the collection on the server, fetches the copy into the store and
   * returns its spec, or null when the copy failed (the callback then gets 1).
   */
  public EntrySpec copyDocument(DriveFileOperations driveFileOperations,
      EntryExecutor entryExecutor, EntrySpec entrySpec, EntrySpec parentSpec,
      TrackerSession session, OperationCallback callback) {
    com.google.android.apps.docs.entry.ResourceSpec source = loader.getResourceSpec(entrySpec);
    com.google.android.apps.docs.entry.ResourceSpec parent = loader.getResourceSpec(parentSpec);
    com.google.android.apps.docs.entry.ResourceSpec copy =
        source == null || parent == null ? null : driveFileOperations.copyToParent(source, parent);
    if (copy == null) {
      callback.onResult(1, null);
      return null;
    }
    try {
      entryExecutor.requestEntry(copy);
    } catch (android.accounts.AuthenticatorException | java.text.ParseException
        | java.io.IOException e) {
      callback.onResult(3, e);
      return null;
    }
    AbstractEntry copied = loader.getEntry(copy);
    if (copied == null) {
      callback.onResult(1, null);
      return null;
    }
    callback.onResult(0, null);
    return copied.getEntrySpec();
  }

  /** Moves the entry out of {@code from} (when present) into {@code to} (when present). */
  public void moveEntry(EntrySpec entrySpec, Optional<EntrySpec> from, Optional<EntrySpec> to,
      OperationCallback callback) {
    ImmutableSet<EntrySpec> added = to.isPresent()
        ? ImmutableSet.of(to.get()) : ImmutableSet.<EntrySpec>of();
    ImmutableSet<EntrySpec> removed = from.isPresent()
        ? ImmutableSet.of(from.get()) : ImmutableSet.<EntrySpec>of();
    operationHelper.updateParents(entrySpec, added, removed, callback);
  }
}
