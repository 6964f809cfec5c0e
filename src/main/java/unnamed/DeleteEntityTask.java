package unnamed;

import java.util.concurrent.Callable;

/**
 * Future to perform a DELETE command for all entities for a given {@link AccountId}.
 */
final class DeleteEntityTask implements Callable {
  private BackupTaskRunner manager;
  private AccountId account;

  DeleteEntityTask(BackupTaskRunner manager, AccountId account) {
    this.manager = manager;
    this.account = account;
  }

  @Override
  public final Object call() throws BackupException {
    // Returns null because the Void future carries no value.
    manager.backend.deleteAllEntities(account);
    return null;
  }
}
