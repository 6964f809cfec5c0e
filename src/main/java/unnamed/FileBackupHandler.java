package unnamed;

import android.app.backup.BackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;

/**
 * Backs up a whole shared preferences file; its name is the backup key.
 */
public final class FileBackupHandler extends BackupHandler {

  @Override
  public final BackupHelper createHelper(Context context, String name) {
    return new SharedPreferencesBackupHelper(context, name);
  }
}
