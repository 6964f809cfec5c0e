package unnamed;

/** The state of the sync tasks of one task type, as one notification shows it. */
public final class SyncStatus {
  /** Tasks that are transferring now. */
  public final int activeCount;
  /** Tasks of the batch that are done. */
  public final int completedCount;
  /** Tasks that stopped with an error. */
  public final int failedCount;
  /** The tasks that wait for their turn or for a network, by status. */
  public final StatusCounter items;
  public final long bytesLoaded;
  public final long totalBytes;

  public SyncStatus(int activeCount, int completedCount, int failedCount, StatusCounter items,
      long bytesLoaded, long totalBytes) {
    this.activeCount = activeCount;
    this.completedCount = completedCount;
    this.failedCount = failedCount;
    this.items = items;
    this.bytesLoaded = bytesLoaded;
    this.totalBytes = totalBytes;
  }
}
