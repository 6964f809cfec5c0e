/*
 * Handles a flip of the auto-add switch. When the requested value differs from what the switch
 * shows, it warns by toast before a disable, sends an enable or disable analytics event, and
 * starts an AutoAddUpdateTask on the owning PhotosPreferences to write the value.
 */
package unnamed;

import android.preference.Preference;
import android.preference.SwitchPreference;
import android.widget.Toast;

final class AddToDriveChangeListener implements Preference.OnPreferenceChangeListener
{
    private String summary;
    private PhotosPreferences owner;
    private SwitchPreference switchPreference;

    AddToDriveChangeListener(
        final PhotosPreferences owner,
        final SwitchPreference switchPreference,
        final String summary) {
        super();
        this.owner = owner;
        this.switchPreference = switchPreference;
        this.summary = summary;
    }

    public final boolean onPreferenceChange(final Preference preference, final Object o) {
        final PhotosPreferences owner = this.owner;
        final SwitchPreference switchPreference = this.switchPreference;
        final String summary = this.summary;
        final Boolean b = (Boolean)o;
        // A request for the state the switch already shows does nothing; for example, checked true
        // with a new value of true skips all of this.
        if (b == null || ((SwitchPreference)preference).isChecked() != b.booleanValue()) {
            int i;
            if (b != null && (boolean)b) {
                i = 1;
            }
            else {
                i = 0;
            }
            if (i == 0) {
                Toast.makeText(owner.activity, owner.activity.getString(R.string.photos_preferences_autoaddto_error_disabling), 1).show();
            }
            final UiAnalyticsTracker tracker = owner.tracker;
            String s;
            if (i != 0) {
                s = "photosBackupAddToMyDriveEnable";
            }
            else {
                s = "photosBackupAddToMyDriveDisable";
            }
            tracker.sendTimeSpanEvent("preferences", s, null, null);
            owner.new AutoAddUpdateTask(switchPreference, summary).execute(new Boolean[] { b });
        }
        // Returning true lets the preference keep the new value at once; the task then disables
        // the switch while it runs and sets the checked state from its result.
        return true;
    }
}
