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
 * The outcome reaches the given callback (0 success, 1 unrecoverable error).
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

  @Inject
  public ContentResolverHelper(SearchStateLoader loader, EntryDatabase accountStore,
      OperationHandler operationQueue, EntryOperations<EntrySpec> operationHelper,
      Tracker tracker, EntryImpressions eventLogger) {
    this.loader = loader;
    this.accountStore = accountStore;
    this.operationQueue = operationQueue;
    this.operationHelper = operationHelper;
    this.tracker = tracker;
    this.eventLogger = eventLogger;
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
   * Builds the operation for the stored entry, applies it to that entry in one transaction, queues
   * it, and starts the queue for the entry's account. A missing entry fails at once.
   */
  private void run(EntrySpec entrySpec, Function<AbstractEntry, Operation> operationFor,
      OperationCallback callback) {
    AccountRef account;
    loader.beginTransaction();
    try {
      AbstractEntry entry = loader.getEntry(entrySpec);
      if (entry == null) {
        callback.onResult(1, null);
        return;
      }
      Operation operation = operationFor.apply(entry);
      AbstractDatabaseEntry editor = entry.copyEditor();
      operation.undo(editor);
      editor.save();
      operationQueue.onOperation(operation);
      account = accountStore.getEntryByResource(entrySpec.accountId);
      loader.setTransactionSuccessful();
    } finally {
      loader.endTransaction();
    }
    operationQueue.apply(account, callback);
  }
}
