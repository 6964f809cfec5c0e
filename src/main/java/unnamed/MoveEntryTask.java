/*
 * Runs on the executor for moveEntry and picks one of three operations based on ownership and team
 * drive access. An entry the account owns, or one in a team drive the account can read, is trashed
 * with TrashOp. One in a team drive it cannot read is unsubscribed with UnsubscribeOp, and any
 * other entry gets an UnsubscribeFromFolderOp toward newParentSpec. Before choosing, it releases
 * the entry in contentSyncTaskHandler; afterwards it notifies permissionGranter. A missing entry
 * reports result code 0.
 */
package unnamed;

import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;

/**
 * {@link Runnable} that moves, unsubscribes from or trashes an entry, depending on whether it is
 * owned by the user or by a team drive the user can manage.
 */
final class MoveEntryTask implements Runnable {

  private ClassicEntryOperations repository;
  private EntrySpec entrySpec;
  private OperationCallback callback;
  private EntrySpec newParentSpec;

  MoveEntryTask(ClassicEntryOperations repository, EntrySpec entrySpec, OperationCallback callback,
      EntrySpec newParentSpec) {
    this.repository = repository;
    this.entrySpec = entrySpec;
    this.callback = callback;
    this.newParentSpec = newParentSpec;
  }

  @Override
  public final void run() {
    // Uses getEntry without the main-thread check made elsewhere in this package.
    AbstractEntry entry = repository.searchStateLoader.getEntry(entrySpec);
    if (entry == null) {
      callback.onResult(0, null);
    } else {
      repository.contentSyncTaskHandler.releaseEntry((DatabaseEntrySpec) entry.getEntrySpec());
      AbstractDatabaseEntry fields = entry.editor;
      // True when the owner differs from the account name and the entry is not in a readable team
      // drive, so only the unsubscribe paths follow.
      if (!fields.account.accountId.name.equals(fields.owner)
          && (entry.editor.teamDriveId == null || !entry.editor.canReadTeamDrive)) {
        if (entry.editor.teamDriveId != null) {
          if (entry.editor.canReadTeamDrive) {
            // The outer condition already excludes a readable team drive, so this check restates
            // that invariant.
            throw new IllegalStateException();
          }
          ClassicEntryOperations localRepository = repository;
          OperationCallback callback2 = callback;
          UnsubscribeOp unsubscribeOp = new UnsubscribeOp(localRepository.searchStateLoader,
              (DatabaseEntrySpec) entry.getEntrySpec());
          localRepository.operationRunner.runOperation(localRepository.operationHandler,
              unsubscribeOp, entry.editor.account, callback2);
        } else {
          ClassicEntryOperations localRepository2 = repository;
          EntrySpec newParentSpec2 = newParentSpec;
          OperationCallback callback3 = callback;
          AbstractDatabaseEntry fields2 = entry.editor;
          if (fields2.account.accountId.name.equals(fields2.owner)) {
            throw new IllegalStateException();
          }
          UnsubscribeFromFolderOp op = new UnsubscribeFromFolderOp(localRepository2.searchStateLoader,
              localRepository2.entryActionPolicy, (DatabaseEntrySpec) entry.getEntrySpec(),
              (DatabaseEntrySpec) newParentSpec2, false);
          localRepository2.operationRunner.runOperation(localRepository2.operationHandler, op,
              entry.editor.account, callback3);
        }
      } else {
        ClassicEntryOperations localRepository3 = repository;
        OperationCallback callback4 = callback;
        AbstractDatabaseEntry fields3 = entry.editor;
        // Negates the outer branch's condition again, so the exception guards the invariant that
        // only owned or readable team drive entries are trashed.
        if (!(fields3.account.accountId.name.equals(fields3.owner)
            || (entry.editor.teamDriveId != null && entry.editor.canReadTeamDrive))) {
          throw new IllegalArgumentException(
              String.valueOf("entry is neither owned by me nor my team drive."));
        } else {
          localRepository3.operationRunner.runOperation(localRepository3.operationHandler,
              new TrashOp(localRepository3.searchStateLoader,
                  (DatabaseEntrySpec) entry.getEntrySpec()), entry.editor.account,
              callback4);
        }
      }
      // Runs on every path that found the entry, whatever result the operation reported, since
      // runOperation's return value is not checked here.
      repository.permissionGranter.onEntryRemoved(entry.editor.account, entrySpec);
    }
  }
}
