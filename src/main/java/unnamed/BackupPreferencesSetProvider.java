/*
 * Provides the set of preference sections that backup contributes. On API 23 and later this is a
 * one-element set holding BackupPreferences; on earlier versions it is an empty set. The section
 * is still fetched from its provider when the empty set is returned.
 */
package unnamed;

import android.os.Build;

import dagger.internal.Factory;

public final class BackupPreferencesSetProvider implements Factory {
    private Provider<BackupPreferences> preferences;

    public BackupPreferencesSetProvider(Provider<BackupPreferences> provider) {
        this.preferences = provider;
    }

    @Override
    public final Object get() {
        ImmutableSet preferenceSet;
        BackupPreferences backupPreferences = this.preferences.get();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            preferenceSet = new SingletonImmutableSet<>(backupPreferences);
        } else {
            preferenceSet = EmptyImmutableSet.INSTANCE;
        }
        if (preferenceSet != null) {
            return preferenceSet;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
