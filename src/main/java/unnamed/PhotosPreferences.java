/*
 * Sets up the google_photos preference group and keeps its auto-add switch in step with a setting
 * stored on the server. onCreatePreferences shows the switch only for whitelisted accounts,
 * attaches an AddToDriveChangeListener and starts an AutoAddFetchTask that reads the current
 * value; otherwise it removes the switch, and also removes the group if that leaves it empty. Both
 * background tasks extend PreferenceSwitchTask, which disables the switch and sets its summary
 * before the work and sets and re-enables it afterwards.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.drive.photos.ApiaryPsynchoConfigurationAccessor;
import com.google.android.apps.docs.photos.PsynchoConfigurationAccessor;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.Setting;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

public final class PhotosPreferences extends PreferenceSection {
    public final Activity activity;
    /**
     * Set by onCreatePreferences; AutoAddUpdateTask reads it for its error toast, so the update
     * task relies on that call having run first.
     */
    public PreferenceScreen preferenceScreen;
    private FeatureChecker featureChecker;
    public final UiAnalyticsTracker tracker;
    public final PsynchoConfigurationAccessor configAccessor;
    public final Provider<AccountId> accountProvider;
    
    @Inject
    PhotosPreferences(
        final Provider<AccountId> account,
        final Activity receiver,
        final FeatureChecker featureChecker,
        final PsynchoConfigurationAccessor configAccessor,
        final UiAnalyticsTracker tracker) {
        super();
        this.accountProvider = account;
        this.activity = receiver;
        this.featureChecker = featureChecker;
        this.configAccessor = configAccessor;
        this.tracker = tracker;
    }
    
    @Override
    public final int getPriority() {
        return 2131230729;
    }
    
    /**
     * Takes inputs of type T in the background and yields a Boolean that becomes the switch's
     * checked state; subclasses supply doInBackground and may override updateSwitch to filter or
     * extend that step.
     */
    abstract static class PreferenceSwitchTask<T> extends AsyncTask<T, Void, Boolean>
    {
        private SwitchPreference switchPreference;
        private String summaryText;
        
        PreferenceSwitchTask(
            final SwitchPreference switchPreference,
            final String summaryText) {
            super();
            // Both arguments are required; a null switch or summary fails when the task is built,
            // not later on the UI thread.
            if (switchPreference == null) {
                throw new NullPointerException();
            }
            this.switchPreference = switchPreference;
            if (summaryText == null) {
                throw new NullPointerException();
            }
            this.summaryText = summaryText;
        }

        @Override
        protected void onPostExecute(final Boolean o) {
            this.updateSwitch(o);
        }
        
        /**
         * The checked state is set directly with setChecked, which does not invoke the
         * preference's change listener; re-enabling undoes onPreExecute.
         */
        protected void updateSwitch(final Boolean b) {
            this.switchPreference.setChecked(b);
            this.switchPreference.setEnabled(true);
        }
        
        @Override
        protected final void onPreExecute() {
            // The switch stays disabled for the whole run, so the user cannot toggle it again
            // mid-request. The summary is written here once and left in place afterwards.
            this.switchPreference.setEnabled(false);
            this.switchPreference.setSummary(this.summaryText);
        }
    }
    
    /**
     * Writes a new auto-add value and returns the state the switch should show: the requested
     * value on success, its opposite on failure.
     */
    final class AutoAddUpdateTask extends PreferenceSwitchTask<Boolean>
    {
        private PhotosPreferences owner;
        /**
         * Set in the background when the write fails and read on the UI thread by updateSwitch to
         * decide on the toast; it stays null on success.
         */
        private Exception error;
        
        AutoAddUpdateTask(
            final SwitchPreference switchPreference,
            final String s) {
            super(switchPreference, s);
            this.owner = PhotosPreferences.this;
            this.error = null;
        }
        
        // Writes the setting to the server; on failure returns the previous value so the switch is reverted.
        private final Boolean saveAutoAddSetting(final Boolean... values) {
            // Only the first element of values is used, as the requested state.
            final boolean b = values[0];
            PsynchoConfigurationAccessor.AutoAddState state;
            if (b) {
                state = PsynchoConfigurationAccessor.AutoAddState.ENABLED;
            }
            else {
                state = PsynchoConfigurationAccessor.AutoAddState.DISABLED;
            }
            
            try {
                final PsynchoConfigurationAccessor configAccessor = this.owner.configAccessor;
                final AccountId account = this.owner.accountProvider.get();
                if (state.equals(PsynchoConfigurationAccessor.AutoAddState.UNSET)) {
                    throw new IllegalArgumentException();
                }
                final ApiaryPsynchoConfigurationAccessor.SettingSpec spec = ApiaryPsynchoConfigurationAccessor.SettingSpec.AUTO_ADD;
                final boolean enable = state.equals(PsynchoConfigurationAccessor.AutoAddState.ENABLED);
                if (account == null) {
                    throw new NullPointerException();
                }
                String stringEnabled;
                if (enable) {
                    stringEnabled = "true";
                }
                else {
                    stringEnabled = "false";
                }
                final Setting setting = new Setting();
                setting.key = spec.settingName;
                setting.value = stringEnabled;
                DriveRequestFactory requestFactory;
                try {
                    // Account and authenticator errors are rewrapped as IOException; both end in
                    // the outer catch, which records the error and reverts the switch.
                    requestFactory = configAccessor.driveServiceFactory.createDrive(account);
                }
                catch (AuthenticatorException auth_e) {
                    throw new IOException(auth_e);
                }
                catch (AccountException account_e) {
                    throw new IOException(account_e);
                }

                final Drive drive = requestFactory.drive;
                final Drive.Settings settings = drive.new Settings();
                final Drive.Settings.Insert insertSetting = settings.new Insert(setting);
                drive.initialize(insertSetting);
                insertSetting.namespace = spec.category;
                final Boolean parsed = configAccessor.parseBoolean(insertSetting.execute());
                final Boolean expected = enable;
                // The response to the insert is parsed into a Boolean and compared null-safely
                // with the value sent. Sending true and parsing true matches; parsing null or
                // false does not.
                final boolean matches = expected == parsed || expected != null && expected.equals(parsed);
                if (!matches) {
                    final Object[] array = { parsed, enable, spec };
                    final String format = String.format("Server returned successful result %s although we set %s for %s", array);
                    // With PARANOID_CHECKS on, a mismatch throws, and the outer catch turns that
                    // into a failure that reverts the switch and shows the toast. With it off, the
                    // mismatch is only logged and the requested value is still returned.
                    if (configAccessor.featureChecker.isEnabled(CommonFeature.PARANOID_CHECKS)) {
                        throw new RuntimeException(format);
                    }
                    if (5 >= LogConfig.level) {
                        Log.w("ApiaryPsynchoConfigurationAccessor", format);
                    }
                }
                return b;
            }
            catch (Exception ace) {
                this.error = ace;
                // Returns the opposite of the request: a failed request for true puts the switch
                // back to unchecked.
                return !b;
            }
        }

        @Override
        protected final void updateSwitch(final Boolean b) {
            super.updateSwitch(b);
            // The toast comes after super.updateSwitch, so the switch already shows the returned
            // value when it appears.
            if (this.error != null) {
                Toast.makeText(this.owner.preferenceScreen.getContext(), R.string.photos_preferences_autoaddto_error_setting, 0).show();
            }
        }

        protected final Boolean doInBackground(final Boolean... array) {
            return this.saveAutoAddSetting(array);
        }

        @Override
        protected final void onPostExecute(final Boolean o) {
            this.updateSwitch(o);
        }
    }
    
    /**
     * Reads the auto-add setting with no input. It returns true only when the setting is ENABLED,
     * false when it is DISABLED or unset, and null on any exception.
     */
    final class AutoAddFetchTask extends PreferenceSwitchTask<Void>
    {
        private PhotosPreferences owner;
        
        AutoAddFetchTask(
            final SwitchPreference switchPreference,
            final String s) {
            super(switchPreference, s);
            this.owner = PhotosPreferences.this;
        }
        
        private final Boolean fetchAutoAddSetting() {
            Boolean value;
            try {
                final Boolean boolean1 = this.owner.configAccessor.fetchBooleanSetting(this.owner.accountProvider.get(), ApiaryPsynchoConfigurationAccessor.SettingSpec.AUTO_ADD);

                // A null server value maps to UNSET, which counts as not enabled, so an account
                // with no stored value shows the switch unchecked.
                final PsynchoConfigurationAccessor.AutoAddState autoAddState2 = (boolean1 == null) ? PsynchoConfigurationAccessor.AutoAddState.UNSET : (boolean1 ? PsynchoConfigurationAccessor.AutoAddState.ENABLED : PsynchoConfigurationAccessor.AutoAddState.DISABLED);
                final PsynchoConfigurationAccessor.AutoAddState enabled = PsynchoConfigurationAccessor.AutoAddState.ENABLED;

                value = enabled.equals(autoAddState2);
            }
            catch (Exception ex) {
                value = null;
            }
            return value;
        }
        
        @Override
        protected final void updateSwitch(final Boolean b) {
            // Only a fetched value reaches the switch. After a failed fetch super.updateSwitch is
            // skipped, so the switch keeps its checked state and stays disabled from onPreExecute.
            if (b != null) {
                super.updateSwitch(b);
            }
            else {
                final Object[] array = new Object[0];
                if (5 >= LogConfig.level) {
                    Log.w("PhotosPreferenceSetter", String.format(Locale.US, "Error fetching value of auto-add setting from server", array));
                }
            }
        }
        
        protected final Boolean doInBackground(final Void... array) {
            return this.fetchAutoAddSetting();
        }
        
        @Override
        protected final void onPostExecute(final Boolean o) {
            this.updateSwitch(o);
        }
    }
    
    @Override
    public final void onCreatePreferences(final PreferenceScreen preferenceScreen) {
        if (preferenceScreen == null) {
            throw new NullPointerException();
        }
        this.preferenceScreen = preferenceScreen;
        final Preference preference = this.preferenceScreen.findPreference("google_photos");
        if (preference == null) {
            throw new NullPointerException();
        }
        final PreferenceGroup preferenceGroup = (PreferenceGroup)preference;
        // The account is read once and used both for the whitelist check and for the name shown in
        // the summary.
        final AccountId firstDriveEnabledAccount = this.accountProvider.get();
        final Context context = preferenceScreen.getContext();
        final Preference preference2 = this.preferenceScreen.findPreference("auto_add");
        if (preference2 == null) {
            throw new NullPointerException();
        }
        final SwitchPreference switchPreference = (SwitchPreference)preference2;
        // Only whitelisted accounts get the listener and the initial fetch. The same summary
        // string goes to both, so it is shown whenever either task runs.
        if (this.featureChecker.isEnabled(PsynchoFlags.psynchoWhitelisted, firstDriveEnabledAccount)) {
            final String string = context.getString(R.string.photos_preferences_autoaddto_summary, new Object[] { firstDriveEnabledAccount.name });
            switchPreference.setOnPreferenceChangeListener(new AddToDriveChangeListener(this, switchPreference, string));
            new AutoAddFetchTask(switchPreference, string).execute(new Void[0]);
        }
        else {
            removePreferenceOrThrow(preferenceGroup, switchPreference);
        }
        // This check runs after the possible removal: if the auto-add switch was the group's only
        // child, the whole group is removed too.
        if (preferenceGroup.getPreferenceCount() == 0) {
            removePreferenceOrThrow(preferenceScreen, preferenceGroup);
        }
    }
    
    /**
     * Removes preference from preferenceGroup and throws IllegalArgumentException if it was not a
     * child, so an unexpected layout ends in an exception rather than doing nothing.
     */
    private static void removePreferenceOrThrow(final PreferenceGroup preferenceGroup, final Preference preference) {
        if (!(true & preferenceGroup.removePreference(preference))) {
            final String value = String.valueOf(preference);
            final String value2 = String.valueOf(preferenceGroup);
            // The builder capacity is the two texts' lengths plus 16 for the joining words; the
            // message names the preference, then the group it was missing from.
            throw new IllegalArgumentException(new StringBuilder(16 + String.valueOf(value).length() + String.valueOf(value2).length()).append(value).append(" not present in ").append(value2).toString());
        }
    }

    /**
     * This section registers no dialogs.
     */
    @Override
    public final void setup(DialogRegistry dialogRegistry) {
    }
}
