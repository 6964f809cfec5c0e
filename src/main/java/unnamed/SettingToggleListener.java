/*
 * Holds a storage key and two event ids for one switch. When a new value differs from the switch's
 * checked state, it goes to setNotificationPref, which stores it and logs enabledCode or
 * disabledCode. addNotificationTypePref builds one listener per type, for example share with 9 and
 * 10.
 */
package unnamed;

import android.preference.Preference;
import android.preference.SwitchPreference;

final class SettingToggleListener implements Preference.OnPreferenceChangeListener {
    private int disabledCode;
    private int enabledCode;
    private NotificationPreferenceController controller;
    private String settingKey;

    SettingToggleListener(NotificationPreferenceController notificationPreferenceController, String settingKey, int enabledCode, int disabledCode) {
        this.controller = notificationPreferenceController;
        this.settingKey = settingKey;
        this.enabledCode = enabledCode;
        this.disabledCode = disabledCode;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // Skips the write and the log when the value matches the current state.
        if (obj == null || ((SwitchPreference) preference).isChecked() != ((Boolean) obj).booleanValue()) {
            this.controller.setNotificationPref(this.settingKey, ((Boolean) obj).booleanValue(), this.enabledCode, this.disabledCode);
        }
        return true;
    }
}
