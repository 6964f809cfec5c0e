/*
 * Single-method contract for binding a ManageBackupActivity.
 */
package unnamed;

import com.google.android.apps.docs.drive.backup.ManageBackupActivity;

public interface ManageBackupBinder {
    void bind(ManageBackupActivity manageBackupActivity);
}
