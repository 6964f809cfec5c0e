/*
 * Listens to the master notifications switch. When the new value differs from the switch's checked
 * state, it stores the value under notification_settings through setNotificationPref, logging 1
 * for on and 2 for off.
 */
package unnamed;

import android.preference.Preference;
import android.preference.SwitchPreference;

final class NotificationsToggleListener implements Preference.OnPreferenceChangeListener {
    private NotificationPreferenceController controller;

    NotificationsToggleListener(NotificationPreferenceController notificationPreferenceController) {
        this.controller = notificationPreferenceController;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        if (obj == null || ((SwitchPreference) preference).isChecked() != ((Boolean) obj).booleanValue()) {
            this.controller.setNotificationPref("notification_settings", ((Boolean) obj).booleanValue(), 1, 2);
        }
        // Returning true lets the switch take the new value.
        return true;
    }
}
