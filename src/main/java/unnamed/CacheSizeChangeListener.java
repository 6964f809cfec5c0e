/*
 * Handles a new cache size choice by setting cacheSizeChanged, so the installer's onPause applies
 * it later, and by rewriting the summary with the chosen value; returning true lets the
 * ListPreference keep that value.
 */
package unnamed;

import android.preference.Preference;

final class CacheSizeChangeListener implements Preference.OnPreferenceChangeListener {
    private DrivePreferencesInstaller owner;

    CacheSizeChangeListener(final DrivePreferencesInstaller owner) {
        super();
        this.owner = owner;
    }

    public final boolean onPreferenceChange(final Preference preference, final Object o) {
        final DrivePreferencesInstaller owner = this.owner;
        final String string = o.toString();
        owner.cacheSizeChanged = true;
        owner.cacheSizePref.setSummary(owner.activity.getResources().getString(R.string.cache_size_summary, new Object[] { string }));
        return true;
    }
}
