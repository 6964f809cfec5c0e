/*
 * Future callback for loading backup stats. On success it stores the result list on the activity,
 * resets the package count and posts showBackupList to the UI thread, because the callback may run
 * on another thread. On failure it only logs.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.drive.backup.ManageBackupActivity;

import java.util.List;

public final class BackupStatsCallback implements FutureCallback {
    public final ManageBackupActivity activity;

    public BackupStatsCallback(ManageBackupActivity manageBackupActivity) {
        this.activity = manageBackupActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.activity.backupInfoList = (List) obj;
        this.activity.packageCount = 0;
        this.activity.runOnUiThread(new BackupStatsUiRunnable(this));
    }

    @Override
    public final void onFailure(Throwable th) {
        Log.e("ManageBackupActivity", "Unable to fetch backup stats", th);
    }
}
