/*
 * Marks a content sync request as overriding connectivity and saves it. An SQLException from the
 * save is logged at error level when the log level allows it, and is not rethrown.
 */
package unnamed;

import android.database.SQLException;
import android.util.Log;

import com.google.android.apps.docs.receivers.TransferNotificationActionReceiver;

public final class SyncRequestUpdater implements FunctionalInterfaces.Consumer<ContentSyncRequest> {
  public SyncRequestUpdater(TransferNotificationActionReceiver.TransferTask transferTask) {
  }

  @Override
  public final void accept(ContentSyncRequest syncRequest2) {
    ContentSyncRequest syncRequest = syncRequest2;
    // The flag is set before save so the stored request carries it. UploadResumePredicate rejects
    // requests that have this flag set.
    syncRequest.connectivityOverridden = true;
    try {
      syncRequest.save();
    } catch (SQLException e) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e("TransferNotificationActionReceiver", "Failed to update sync request", e);
      }
    }
  }
}
