package unnamed;

import com.google.android.apps.docs.sync.more.SyncMoreFinishState;

/**
 * Interface for objects that manage SyncMore operations.
 *
 */
public interface SyncMoreManager {

  /**
   * A callback that handles the results of syncing more.
   */
  public interface SyncMoreManagerCallback {

    /**
     * Notification that sync more has finished.
     *
     * @param finishState The final state of the sync, not null.
     */
    void onFinished(SyncMoreFinishState finishState);
  }

  /**
   * Cancels any active SyncMore.
   */
  void cancel();

  /**
   * Gets more snapshots.
   *
   * @param syncMoreRequest The request for the SyncMore to retrieve.
   * @param callback A callback when the sync completes. If null is passed then there
   *     will be no callback.
   */
  void start(SyncMoreRequest syncMoreRequest, SyncMoreManagerCallback callback);

  /**
   * Reset's any restarted states, like if on display hint we've exhausted items.
   */
  void reset();

  /**
   * Continues {@link CachingSyncMore}.
   */
  void continueSyncMore(SyncMoreRequest syncMoreRequest, SyncMoreManagerCallback callback);
}
