package unnamed;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of the app's backup agents. Subclasses name what to back up through
 * {@link #getBackupHandlers()}; whole preference files ({@link FileBackupHandler}) go together
 * under the "prefs" helper, which the subclasses also use when they restore, and every other
 * handler under its own name.
 */
public abstract class BackupAgentBase extends BackupAgentHelper {
  private static final String TAG = "BackupAgentBase";
  static final String PREFS_HELPER = "prefs";

  /**
   * Returns the handlers to back up, by the name of the item each one handles.
   */
  protected abstract Map<String, BackupHandler> getBackupHandlers();

  private void addHandlers(boolean includeFiles) {
    List<String> files = new ArrayList<>();
    for (Map.Entry<String, BackupHandler> entry : getBackupHandlers().entrySet()) {
      if (entry.getValue() instanceof FileBackupHandler) {
        files.add(entry.getKey());
      } else {
        addHelper(entry.getKey(), entry.getValue().createHelper(this, entry.getKey()));
      }
    }
    if (includeFiles && !files.isEmpty()) {
      addHelper(PREFS_HELPER,
          new SharedPreferencesBackupHelper(this, files.toArray(new String[files.size()])));
    }
  }

  @Override
  public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
      ParcelFileDescriptor newState) throws IOException {
    addHandlers(true);
    super.onBackup(oldState, data, newState);
  }

  @Override
  public void onRestore(BackupDataInput data, int appVersionCode,
      ParcelFileDescriptor newState) {
    // The preference files' helper is added by the subclass, which knows their names.
    addHandlers(false);
    try {
      super.onRestore(data, appVersionCode, newState);
    } catch (IOException e) {
      // A broken restore set leaves the app's settings as they are.
      Log.e(TAG, "Restore failed", e);
    }
  }
}
