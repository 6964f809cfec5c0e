package unnamed;

import android.app.backup.BackupHelper;
import android.content.Context;

/**
 * Backs up one named item of the app's backup agent: {@link BackupAgentBase} asks it for the
 * framework helper that reads and writes that item.
 */
public abstract class BackupHandler {

  /**
   * Returns the helper that backs up and restores the item called {@code name}.
   */
  public abstract BackupHelper createHelper(Context context, String name);
}
