/*
 * Starts a new load of backup entities on the activity whenever the user pulls to refresh.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private BackupEntityListActivity activity;

  public SwipeRefreshListener(BackupEntityListActivity backupEntityListActivity) {
    this.activity = backupEntityListActivity;
  }

  @Override
  public final void onRefresh() {
    this.activity.loadBackupEntities();
  }
}
