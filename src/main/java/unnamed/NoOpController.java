package unnamed;

/**
 * A sync controller that no-ops in all functions.
 *
 */
public final class NoOpController extends SyncTaskOperation {

  public NoOpController(
      ScheduledSyncTask syncTask, Supplier<ItemToUpload> uploadToProcess, ContentSyncListener callback) {
    super(syncTask, uploadToProcess, callback);
  }

  /**
   * Never ready, so the scheduler never chooses this operation to run.
   */
  @Override
  public boolean isReady() {
    // We should never do anything, so ready is false.
    return false;
  }

  @Override
  public boolean execute(boolean isSyncOperation) {
    callback.onComplete();
    return false;
  }

  @Override
  public boolean isCancellable() {
    return false;
  }

  /**
   * Never needs a sync: the task that holds it completes without running it.
   */
  @Override
  public boolean isFinished() {
    // Never finished.
    return false;
  }
}
