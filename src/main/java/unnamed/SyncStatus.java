package unnamed;

/** The state of the sync tasks of one task type, as one notification shows it. */
public final class SyncStatus {
  /** Tasks that are transferring now. */
  public final int activeCount;
  /** Tasks that wait for their turn or for a network. */
  public final int waitingCount;
  /** Tasks that stopped with an error. */
  public final int failedCount;
  /** Every task counted, by status. */
  public final StatusCounter items;
  public final long bytesLoaded;
  public final long totalBytes;

  public SyncStatus(int activeCount, int waitingCount, int failedCount, StatusCounter items,
      long bytesLoaded, long totalBytes) {
    this.activeCount = activeCount;
    this.waitingCount = waitingCount;
    this.failedCount = failedCount;
    this.items = items;
    this.bytesLoaded = bytesLoaded;
    this.totalBytes = totalBytes;
  }
}
