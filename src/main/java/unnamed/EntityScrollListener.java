/*
 * Calls the activity's updateHeaderOnScroll on every scroll of the list and ignores scroll-state
 * changes.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;

public final class EntityScrollListener extends RecyclerView.OnScrollListener {
  private BackupEntityListActivity activity;

  public EntityScrollListener(BackupEntityListActivity backupEntityListActivity) {
    this.activity = backupEntityListActivity;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    this.activity.updateHeaderOnScroll();
  }
}
