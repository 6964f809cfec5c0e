package unnamed;

import android.app.backup.BackupManager;
import android.content.Context;

/**
 * A backup started by the user from the backup screen: the device's backup manager is told that
 * the app's data changed, so its next pass backs it up. {@link CompletedEvent} is what the screen
 * hears on the event bus when a backup has completed.
 */
public final class BackupTask {

  /** Posted when a backup has completed. */
  public static final class CompletedEvent {}

  public BackupTask(Context context) {
    new BackupManager(context).dataChanged();
  }
}
