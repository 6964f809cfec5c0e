/*
 * Resolves the app's default SharedPreferences once from the given context and exposes them
 * through a final field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferencesHolder {
  public PreferencesHolder(Context context) {
    this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
  }

  public final SharedPreferences preferences;
}
