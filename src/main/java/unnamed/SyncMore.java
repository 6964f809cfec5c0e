package unnamed;

import com.google.android.apps.docs.sync.more.SyncMoreFinishState;

/**
 * An interface for an object that can fetch more pages of a feed asynchronously.
 *
 */
public interface SyncMore {
  /**
   * A callback that handles the results of syncing more.
   */
  public interface SyncMoreCallback {
    /**
     * Notification that sync more has finished.
     *
     * @param finishState The final state of the sync, not null.
     */
    void onFinished(SyncMoreFinishState finishState);
  }

  /**
   * @return true if this SyncMore has already finished.
   */
  boolean isFinished();

  /**
   * Returns true if the current operation is still running.
   */
  boolean isRunning();

  /**
   * Gets more snapshots.
   *
   * @param callback A callback when the sync completes.
   * @param feedsToRetrieve The maximum number of feeds to retrieve. Must not be negative.
   * @throws IllegalStateException If the current feed has already been completely synced, as
   *     indicated by {@link #isFinished}, or if the sync more is already running.
   */
  void start(SyncMoreCallback callback, int feedsToRetrieve);

  /**
   * Stops the active SyncMore.
   */
  void cancel();
}
