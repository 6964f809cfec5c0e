/*
 * Preference click handler that starts ManageBackupActivity for the account read from the
 * section's provider at click time. It returns true to mark the click as handled.
 */
package unnamed;

import android.content.Context;
import android.preference.Preference;

import com.google.android.apps.docs.drive.backup.ManageBackupActivity;

final class ManageBackupClickListener implements Preference.OnPreferenceClickListener {
    private Context context;
    private BackupPreferences preferences;

    ManageBackupClickListener(BackupPreferences backupPreferences, Context context2) {
        this.preferences = backupPreferences;
        this.context = context2;
    }

    public final boolean onPreferenceClick(Preference preference) {
        this.context.startActivity(ManageBackupActivity.newIntent(this.context, this.preferences.accountSupplier.get()));
        return true;
    }
}
