package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class WarmWelcomePersister {

  private static SharedPreferences.OnSharedPreferenceChangeListener backupListener;

  /**
   * Returns the {@link SharedPreferences} to use for Warm Welcome and, the
   * first time, registers a listener that requests a backup on change.
   */
  public static SharedPreferences getPreferences(Context context) {
    // Mode 0 is the private mode.
    SharedPreferences prefs = context.getSharedPreferences("WarmWelcomePersister", 0);
    // The listener is held in a static field, so only the first call, across all contexts,
    // registers it. Preferences keep listeners by weak reference, so this field keeps it alive.
    if (backupListener == null) {
      // The application context is used so the listener does not keep an activity alive.
      backupListener = new BackupOnChangeListener(context.getApplicationContext());
      prefs.registerOnSharedPreferenceChangeListener(backupListener);
    }
    return prefs;
  }
}
