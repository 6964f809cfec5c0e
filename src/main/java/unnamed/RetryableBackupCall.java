/*
 * Adapts loadEntities to RetryableCall so that callWithRetry can repeat it. Because it holds the
 * same account and request, every retry resends an identical request through a freshly built
 * channel.
 */
package unnamed;

/* package */ final class RetryableBackupCall
    implements RetryingGrpcBackupService.RetryableCall<BackupEntitiesResponse> {
  private RetryingGrpcBackupService manager;
  private AccountId account;
  private ListBackupsRequest labelLoadRequest;

  RetryableBackupCall(
      RetryingGrpcBackupService manager, AccountId account, ListBackupsRequest labelLoadRequest) {
    this.manager = manager;
    this.account = account;
    this.labelLoadRequest = labelLoadRequest;
  }

  @Override
  public final BackupEntitiesResponse call() throws BackupException {
    return manager.loadEntities(account, labelLoadRequest);
  }
}
