/*
 * Runs when turning off backup is confirmed. It tracks the activity's event, shows the spinner
 * dialog, and asks the BackupTaskRunner to delete the entity for the activity's account. It then
 * stores the request id and attaches the listener to the resulting future.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.drive.carbon.TurnOffBackupEntityActivity;
import com.google.android.apps.docs.tracker.Tracker;

public final class TurnOffConfirmClickListener implements DialogInterface.OnClickListener {
    private TurnOffBackupEntityActivity.TurnOffConfirmationDialogFragment fragment;

    public TurnOffConfirmClickListener(TurnOffBackupEntityActivity.TurnOffConfirmationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.fragment;
        HostActivity hostActivity = fragment.mHost == null ? null : (HostActivity) fragment.mHost.activity;
        // Requires the fragment to be hosted by a TurnOffBackupEntityActivity. With no host,
        // activity is null and the analytics read below throws NullPointerException.
        TurnOffBackupEntityActivity activity = (TurnOffBackupEntityActivity) hostActivity;
        UiEventTracker activityTracker2 = activity.analytics;
        TrackerEvent trackerEvent = TurnOffBackupEntityActivity.trackingEvent;
        activityTracker2.tracker.trackEventWithParams(
                new TrackerSession(activityTracker2.trackerProvider.get(), Tracker.TrackerSessionType.UI), trackerEvent);
        // The spinner is shown before the delete request starts, so it is already visible while
        // the request runs.
        TurnOffBackupEntityActivity.SpinnerDialogFragment.show(((HostActivity) activity).fragments.host.fragmentManager);
        BackupTaskRunner backupEntityStore = activity.backupEntityStore;
        AccountId accountId = activity.accountId;
        // Only the id of the request that deleteEntity returns is kept on the activity, and it is
        // set before attachListenerToFuture is called.
        activity.turnOffRequestId = backupEntityStore.deleteEntity(accountId).id;
        activity.attachListenerToFuture();
    }
}
