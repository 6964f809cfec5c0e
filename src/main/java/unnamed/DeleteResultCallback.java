/*
 * Finishes the pending delete started from DeleteBackupEntityActivity. Both callbacks act only
 * while the activity still holds a pending future, and both first remove the request from the
 * runner's map. A result without error logs an event, shows a plural toast, returns the deleted
 * ids with RESULT_OK and finishes the activity; a result with an error, or a thrown failure, goes
 * to onDeleteResult instead.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.google.android.apps.docs.drive.carbon.DeleteBackupEntityActivity;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * Callback for removing and canceling deleting request futures.
 */
public final class DeleteResultCallback implements FutureCallback {
  private BackupTaskRunner.BackupRequest request;
  private DeleteBackupEntityActivity activity;

  public DeleteResultCallback(DeleteBackupEntityActivity activity,
      BackupTaskRunner.BackupRequest request) {
    this.activity = activity;
    this.request = request;
  }

  @Override
  public final void onSuccess(Object result) {
    BackupTaskRunner.BackupResult backupResult = (BackupTaskRunner.BackupResult) result;
    // A null pending future means the activity is no longer waiting, so the result is ignored.
    if (activity.pendingDeleteFuture != null) {
      // Clean up the request object
      request.cancel();

      // Any error, even after some deletes succeeded, is handed over with the partial result.
      if (backupResult.error != null) {
        activity.onDeleteResult(backupResult);
      } else {
        DeleteBackupEntityActivity deleteActivity = activity;
        // Skips logging and the result intent when the activity is already finishing.
        if (!deleteActivity.isFinishing()) {
          UiEventTracker tracker = deleteActivity.analytics;
          TrackerEvent event =
              new TrackerEventBuilder.Builder(DeleteBackupEntityActivity.trackingEvent)
                  .addModifier(EventDetailsUtil.NOOP_WRITER).build();
          tracker.tracker.trackEventWithParams(
              new TrackerSession(tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI),
              event);
          // The toast text is chosen by the number of selected entities.
          deleteActivity.toastController.setMessage(deleteActivity.getResources()
              .getQuantityString(2131820556, deleteActivity.backupEntityInfos.size()));
          Intent intent = new Intent();
          ArrayList backupEntityInfos = deleteActivity.backupEntityInfos;
          EntityIdFunction entityIdFunction = new EntityIdFunction();
          AbstractList entityIds;
          if (backupEntityInfos instanceof RandomAccess) {
            entityIds = new Lists.TransformingRandomAccessList(backupEntityInfos,
                entityIdFunction);
          } else {
            entityIds = new Lists.TransformingSequentialList(backupEntityInfos,
                entityIdFunction);
          }
          // With no error every selected id was deleted, so all selected entity ids are returned
          // rather than the result's own list.
          intent.putExtra("deletedEntityIds", new ArrayList(entityIds));
          // -1 is Activity.RESULT_OK.
          deleteActivity.setResult(-1, intent);
          deleteActivity.finish();
        }
      }
    }
  }

  @Override
  public final void onFailure(Throwable throwable) {
    if (activity.pendingDeleteFuture != null) {
      // Clean up the request object
      request.cancel();

      // Logs only when the configured level is 5 or below, 5 being the value of Log.WARN.
      if (5 >= LogConfig.level) {
        Log.w("DeleteBackupEntityActivity", "Failed in performing delete backup request",
            throwable);
      }
      // null tells the activity there is no result to report.
      activity.onDeleteResult(null);
    }
  }
}
