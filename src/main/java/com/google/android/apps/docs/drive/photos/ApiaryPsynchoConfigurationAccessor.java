/*
 * Nests the Psyncho setting specs inside an accessor class; its single constant, AUTO_ADD, pairs a
 * category with a setting name.
 */
package com.google.android.apps.docs.drive.photos;

import java.util.Locale;

public final class ApiaryPsynchoConfigurationAccessor {
/**
 * Identifies a Psyncho-related setting by category and setting name.
 */
public enum SettingSpec {
    AUTO_ADD("PSYNCHO", "ShowInMyDrive");

    public final String category;
    public final String settingName;

    SettingSpec(String category, String settingName) {
        this.category = category;
        this.settingName = settingName;
    }

    @Override
    public final String toString() {
        // Locale.US keeps this text the same on every device locale; AUTO_ADD prints as "AUTO_ADD
        // SettingSpec[PSYNCHO, ShowInMyDrive]".
        return String.format(Locale.US, "%s SettingSpec[%s, %s]", name(), category, settingName);
    }
}
}
