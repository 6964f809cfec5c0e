/*
 * Deletes the given entity ids one at a time through the runner's backend and reports which ones
 * succeeded. The first BackupException stops the loop and is returned with the ids deleted so far;
 * other exceptions propagate out of call().
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Future to perform a DELETE command for all of the given entities.
 */
final class DeleteEntitiesTask implements Callable {
  private BackupTaskRunner manager;
  private List entityIds;
  private AccountId account;

  DeleteEntitiesTask(BackupTaskRunner manager, List entityIds, AccountId account) {
    this.manager = manager;
    this.entityIds = entityIds;
    this.account = account;
  }

  private final BackupTaskRunner.BackupResult runDeletes() {
    BackupTaskRunner.BackupResult backupResult;
    ArrayList<String> deletedIds = new ArrayList();
    try {
      // For ids a, b, c where b fails, the result holds [a] and the error, and c is never
      // attempted.
      for (Object entityId : entityIds) {
        String typedEntityId = (String) entityId;
        manager.backend.deleteEntity(account, typedEntityId);
        // An id is recorded only after its backend delete returns without throwing.
        deletedIds.add(typedEntityId);
      }
      backupResult = new BackupTaskRunner.BackupResult(deletedIds, null);
    } catch (BackupException backupEx) {
      backupResult = new BackupTaskRunner.BackupResult(deletedIds, backupEx);
    }
    return backupResult;
  }

  @Override
  public final Object call() {
    return runDeletes();
  }
}
