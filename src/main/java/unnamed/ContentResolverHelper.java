package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;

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

  @Inject
  public ContentResolverHelper(SearchStateLoader loader, EntryDatabase accountStore,
      OperationHandler operationQueue) {
    this.loader = loader;
    this.accountStore = accountStore;
    this.operationQueue = operationQueue;
  }

  public void changeColor(EntrySpec entrySpec, String color, TrackerSession session,
      OperationCallback callback) {
    run(new ChangeFolderColorOp(loader, (DatabaseEntrySpec) entrySpec, color), callback);
  }

  public void renameEntry(EntrySpec entrySpec, String newName, TrackerSession session,
      OperationCallback callback) {
    run(new RenameOp(loader, (DatabaseEntrySpec) entrySpec, newName), callback);
  }

  public void deleteForever(EntrySpec entrySpec, TrackerSession session,
      OperationCallback callback) {
    run(new DeleteOp(loader, (DatabaseEntrySpec) entrySpec), callback);
  }

  /**
   * Applies the operation to the stored entry in one transaction, queues it, and starts the
   * queue for the entry's account. A missing entry fails at once.
   */
  private void run(Operation operation, OperationCallback callback) {
    AccountRef account;
    loader.beginTransaction();
    try {
      AbstractEntry entry = loader.getEntry(operation.entrySpec);
      if (entry == null) {
        callback.onResult(1, null);
        return;
      }
      AbstractDatabaseEntry editor = entry.copyEditor();
      operation.undo(editor);
      editor.save();
      operationQueue.onOperation(operation);
      account = accountStore.getEntryByResource(operation.entrySpec.accountId);
      loader.setTransactionSuccessful();
    } finally {
      loader.endTransaction();
    }
    operationQueue.apply(account, callback);
  }
}
