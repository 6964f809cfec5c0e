/*
 * Receives the outcome of the turn-off backup request for a TurnOffBackupEntityActivity. Both
 * outcomes act only while the activity still has a pendingTurnOffFuture, and both first cancel the
 * BackupRequest. On success it tracks the activity's event, returns the backupEntityInfos extra
 * and finishes, unless the activity is already finishing. On failure it logs a warning and calls
 * finishCancelled.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.apps.docs.drive.carbon.TurnOffBackupEntityActivity;
import com.google.android.apps.docs.tracker.Tracker;

public final class TurnOffBackupResultCallback implements FutureCallback {
    private TurnOffBackupEntityActivity activity;
    private BackupTaskRunner.BackupRequest callback;

    public TurnOffBackupResultCallback(TurnOffBackupEntityActivity activity, BackupTaskRunner.BackupRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A null pendingTurnOffFuture makes the success path do nothing at all, not even cancel
        // the request.
        if (this.activity.pendingTurnOffFuture != null) {
            this.callback.cancel();
            TurnOffBackupEntityActivity activity = this.activity;
            // When the activity is already finishing, it skips tracking and setting a result,
            // though the request has already been cancelled.
            if (!((Activity) activity).isFinishing()) {
                UiEventTracker activityTracker2 = activity.analytics;
                // Tracks the same trackingEvent as the confirm click, rebuilt here with
                // NOOP_WRITER added as a modifier.
                TrackerEvent event = new TrackerEventBuilder.Builder(TurnOffBackupEntityActivity.trackingEvent)
                        .addModifier(EventDetailsUtil.NOOP_WRITER).build();
                activityTracker2.tracker.trackEventWithParams(
                        new TrackerSession(activityTracker2.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);
                Intent intent = new Intent();
                // The setResult code -1 that follows is Activity.RESULT_OK, sent together with
                // this extra.
                intent.putExtra("backupEntityInfos", activity.backupEntityInfos);
                ((HostActivity) activity).setResult(-1, intent);
                ((Activity) activity).finish();
            }
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        if (this.activity.pendingTurnOffFuture != null) {
            this.callback.cancel();
            // 5 matches Log.WARN: the warning is written only when LogConfig.level is 5 or lower,
            // and finishCancelled runs either way.
            if (5 >= LogConfig.level) {
                Log.w("TurnOffBackupEntityActivity", "Failed in performing turn off backup request", th);
            }
            this.activity.finishCancelled();
        }
    }
}
