/*
 * Runnable posted by BackupStatsCallback. When it runs on the UI thread, it calls showBackupList
 * on the callback's activity.
 */
package unnamed;

final class BackupStatsUiRunnable implements Runnable {
    private BackupStatsCallback callback;

    BackupStatsUiRunnable(BackupStatsCallback backupStatsCallback) {
        this.callback = backupStatsCallback;
    }

    @Override
    public final void run() {
        this.callback.activity.showBackupList();
    }
}
