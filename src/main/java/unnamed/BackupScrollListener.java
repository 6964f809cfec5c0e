/*
 * Scroll listener for the backup list. After every scroll step, it passes the first completely
 * visible position from the activity's layout manager to the adapter's updateButtons, so the
 * activity's view visibility follows the scroll. Scroll state changes are ignored.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.docs.drive.backup.ManageBackupActivity;

public final class BackupScrollListener extends RecyclerView.OnScrollListener {
    private BackupAppsListAdapter adapter;
    private ManageBackupActivity activity;

    public BackupScrollListener(ManageBackupActivity manageBackupActivity, BackupAppsListAdapter backupAppsListAdapter) {
        this.activity = manageBackupActivity;
        this.adapter = backupAppsListAdapter;
    }

    @Override // android.support.v7.widget.RecyclerView.l
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.adapter.updateButtons(this.activity.layoutManager.findFirstCompletelyVisibleItemPosition());
    }

    @Override // android.support.v7.widget.RecyclerView.l
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
