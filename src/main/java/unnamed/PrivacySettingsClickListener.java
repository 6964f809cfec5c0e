/*
 * Preference click handler that opens the system privacy settings screen by its action string and
 * reports the click as handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

final class PrivacySettingsClickListener implements Preference.OnPreferenceClickListener {
    private Context context;

    PrivacySettingsClickListener(Context context2) {
        this.context = context2;
    }

    public final boolean onPreferenceClick(Preference preference) {
        this.context.startActivity(new Intent("android.settings.PRIVACY_SETTINGS"));
        return true;
    }
}
