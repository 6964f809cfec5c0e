/*
 * Tells Android backup that app data changed whenever any watched preference changes, whatever the
 * key.
 */
package unnamed;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesBackupListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private Context context;

    public PreferencesBackupListener(Context context2) {
        this.context = context2;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // dataChanged only asks the system to schedule a backup; it does not run one now.
        new BackupManager(this.context).dataChanged();
    }
}
