/*
 * Starts a fixed intent from the stored context whenever its preference is clicked and returns
 * true to mark the click handled; DrivePreferencesInstaller uses it for the developer flags
 * screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

final class StartActivityClickListener implements Preference.OnPreferenceClickListener
{
    private Context context;
    private Intent intent;

    StartActivityClickListener(final Context context, final Intent intent) {
        super();
        this.context = context;
        this.intent = intent;
    }

    public final boolean onPreferenceClick(final Preference preference) {
        this.context.startActivity(this.intent);
        return true;
    }
}
