/*
 * Asks the Android backup service for a backup whenever any preference it is registered on
 * changes, whatever the key.
 */
package unnamed;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;

final class BackupOnChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

  private Context context;

  BackupOnChangeListener(Context context) {
    this.context = context;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    new BackupManager(context).dataChanged();
  }
}
