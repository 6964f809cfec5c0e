/*
 * Listens to the vibrate switch. When the value changes, it stores it under notification_vibrate
 * via setNotificationPref, logging 5 for on and 6 for off. shouldVibrate later prefers that stored
 * value to the flag default.
 */
package unnamed;

import android.preference.Preference;
import android.preference.SwitchPreference;

final class VibrateToggleListener implements Preference.OnPreferenceChangeListener {
    private NotificationPreferenceController controller;

    VibrateToggleListener(NotificationPreferenceController notificationPreferenceController) {
        this.controller = notificationPreferenceController;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        if (obj == null || ((SwitchPreference) preference).isChecked() != ((Boolean) obj).booleanValue()) {
            this.controller.setNotificationPref("notification_vibrate", ((Boolean) obj).booleanValue(), 5, 6);
        }
        // Returning true accepts the change so the switch updates.
        return true;
    }
}
