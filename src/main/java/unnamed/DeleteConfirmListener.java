/*
 * Handles confirmation in the delete dialog. It logs the delete event, shows a spinner, submits
 * deletes for all selected entities through the activity's BackupTaskRunner, stores the returned
 * request id on the activity, and then has the activity attach its listener to the pending future.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;
import com.google.android.apps.docs.drive.carbon.DeleteBackupEntityActivity;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/**
 * Click listener that fires a delete request to the backup backend.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

  private DeleteBackupEntityActivity.DeleteConfirmationDialogFragment fragment;

  public DeleteConfirmListener(
      DeleteBackupEntityActivity.DeleteConfirmationDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Fragment fragment = this.fragment;
    // A detached fragment yields a null activity and the field reads below throw, so this must
    // only run while the dialog is attached.
    android.app.Activity activity =
        fragment.mHost == null ? null : ((HostActivity) fragment.mHost.activity);
    DeleteBackupEntityActivity deleteActivity = (DeleteBackupEntityActivity) activity;
    UiEventTracker tracker = deleteActivity.analytics;
    TrackerEvent trackerEvent = DeleteBackupEntityActivity.trackingEvent;
    TrackerSession trackerSession =
        new TrackerSession(tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI);
    tracker.tracker.trackEventWithParams(trackerSession, trackerEvent);

    // The spinner is shown before the delete is submitted so it is visible for the whole request.
    DeleteBackupEntityActivity.SpinnerDialogFragment.show(((HostActivity)
        deleteActivity).fragments.host.fragmentManager);
    BackupTaskRunner taskRunner = deleteActivity.backupEntityStore;
    AccountId accountId = deleteActivity.accountId;
    ArrayList<BackupEntityInfo> backupEntityInfos = deleteActivity.backupEntityInfos;
    EntityIdMapper entityIdMapper = new EntityIdMapper();
    // Entity infos are mapped to their entityId through EntityIdMapper; the RandomAccess check
    // picks which transforming list wraps them.
    deleteActivity.deleteRequestId = taskRunner.deleteEntities(accountId,
        backupEntityInfos instanceof RandomAccess ?
            new Lists.TransformingRandomAccessList((List) backupEntityInfos,
                entityIdMapper) :
            new Lists.TransformingSequentialList((List) backupEntityInfos,
                entityIdMapper)).id;
    // Runs only after deleteRequestId holds the id of the request just submitted.
    deleteActivity.attachListenerToFuture();
  }
}
