/*
 * Click listener that closes the BackupEntityListActivity it was created with.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;

public final class FinishOnClickListener implements View.OnClickListener {
  private BackupEntityListActivity activity;

  public FinishOnClickListener(BackupEntityListActivity backupEntityListActivity) {
    this.activity = backupEntityListActivity;
  }

  @Override
  public final void onClick(View view) {
    ((Activity) this.activity).finish();
  }
}
