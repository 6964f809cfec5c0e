/*
 * Receives the outcome of the background entity load. On success it stores the list on the
 * activity and clears needsReload, then posts EntriesRunnable to the UI thread. On failure it
 * posts EmptyStateRunnable instead.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;
import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;

import java.util.List;

public final class EntityLoadCallback implements FutureCallback {
  public final BackupEntityListActivity activity;

  public EntityLoadCallback(BackupEntityListActivity backupEntityListActivity) {
    this.activity = backupEntityListActivity;
  }

  @Override
  public final void onFailure(Throwable throwable) {
    ((Activity) this.activity).runOnUiThread(new EmptyStateRunnable(this));
  }

  @Override
  public final void onSuccess(Object result) {
    List<BackupEntityInfo> list = (List) result;
    // These fields are written before the UI runnable is posted, so EntriesRunnable and later
    // readers of entityInfos see this result.
    this.activity.needsReload = false;
    this.activity.entityInfos = list;
    ((Activity) this.activity).runOnUiThread(new EntriesRunnable(this, list));
  }
}
