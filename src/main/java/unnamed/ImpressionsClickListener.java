/*
 * Opens the impressions developer screen when its preference is clicked. The intent comes from
 * DrivePreferencesInstaller.createActivityIntent and is built anew on each click, so the account
 * it carries is read at that moment; returning true marks the click handled.
 */
package unnamed;

import android.content.Context;
import android.preference.Preference;

final class ImpressionsClickListener implements Preference.OnPreferenceClickListener {
    private Context context;
    private DrivePreferencesInstaller owner;
    
    ImpressionsClickListener(final DrivePreferencesInstaller drivePreferencesInstaller, final Context context) {
        super();
        this.owner = drivePreferencesInstaller;
        this.context = context;
    }
    
    public final boolean onPreferenceClick(final Preference preference) {
        this.context.startActivity(this.owner.createActivityIntent("com.google.android.apps.docs", "com.google.android.apps.docs.drive.devimpressions.ImpressionsActivity"));
        return true;
    }
}
