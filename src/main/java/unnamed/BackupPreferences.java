/*
 * Preference section that adds entries to the "backup" group of a preference screen. First it adds
 * a privacy settings entry when the current user is the system user. Then it adds a manage backup
 * entry that opens ManageBackupActivity for the account from the injected provider. getPriority
 * returns a constant.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;

import javax.inject.Inject;

public final class BackupPreferences extends PreferenceSection {
    public final Provider<AccountId> accountSupplier;

    @Inject
    BackupPreferences(Provider<AccountId> provider) {
        this.accountSupplier = provider;
    }

    @Override // unnamed.PreferenceSection
    public final int getPriority() {
        return 2131230723;
    }

    @Override // unnamed.PreferenceSection
    public final void onCreatePreferences(PreferenceScreen preferenceScreen) {
        boolean z;
        Context context = preferenceScreen.getContext();
        PreferenceGroup preferenceGroup = (PreferenceGroup) preferenceScreen.findPreference("backup");
        // A missing "backup" group is treated as a fatal setup error, not as a case to skip.
        if (preferenceGroup == null) {
            throw new NullPointerException();
        }
        // The privacy settings entry is only offered to the system user
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Below API 17 the multi-user check is skipped, so the entry is always added.
            z = true;
        } else {
            UserManager userManager = (UserManager) context.getApplicationContext().getSystemService("user");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                z = userManager.isSystemUser();
            } else {
                // Below API 23 isSystemUser is not available, so the system user is recognized by
                // user serial number 0.
                z = userManager.getSerialNumberForUser(android.os.Process.myUserHandle()) == 0L;
            }
        }
        if (z) {
            Preference preference = new Preference(context);
            preference.setTitle(2131886240);
            preference.setSummary(2131886241);
            preference.setOnPreferenceClickListener(new PrivacySettingsClickListener(context));
            preferenceGroup.addPreference(preference);
        }
        Preference preference2 = new Preference(context);
        preference2.setTitle(2131886981);
        preference2.setSummary(2131886982);
        // The account is resolved only when the entry is clicked, through the provider the
        // listener reads from this section.
        preference2.setOnPreferenceClickListener(new ManageBackupClickListener(this, context));
        preferenceGroup.addPreference(preference2);
    }
}
