package unnamed;

import android.content.SyncResult;

/**
 * performSync runs the sync; onSyncComplete then reports whether it succeeded.
 */
public interface SyncAlgorithm {
  /** Notifies the algorithm that sync is complete. */
  void onSyncComplete(SyncResult result, boolean success);

  /** Performs the sync. */
  void performSync(FeedProcessor feedProcessor, SyncResult result);
}
