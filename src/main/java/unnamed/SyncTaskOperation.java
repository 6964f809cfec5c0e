package unnamed;

/**
 * Base class for a sync step. All three constructor arguments are required.
 */
public abstract class SyncTaskOperation {
  public final ScheduledSyncTask task;
  public final Supplier<ItemToUpload> provider;
  public final ContentSyncListener callback;

  public SyncTaskOperation(
      ScheduledSyncTask task, Supplier<ItemToUpload> provider, ContentSyncListener callback) {
    if (task == null) throw new NullPointerException();
    this.task = task;
    if (provider == null) throw new NullPointerException();
    this.provider = provider;
    if (callback == null) throw new NullPointerException();
    this.callback = callback;
  }

  public boolean isReady() {
    return true;
  }

  /**
   * Returns a boolean result; failures are thrown as ContentSyncException.
   */
  public abstract boolean execute(boolean wait) throws ContentSyncException;

  public boolean isCancellable() {
    return true;
  }

  /**
   * Whether the task still needs this operation run (its callers once named it needsSync); a
   * task whose operation does not is completed without running it.
   */
  public abstract boolean isFinished();
}
