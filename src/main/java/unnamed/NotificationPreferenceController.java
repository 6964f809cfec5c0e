/*
 * Builds the notification section of a settings screen and keeps each account's notification
 * choices in AccountPreferences as "true"/"false" strings or a ringtone value. onCreatePreferences
 * does one of three things: it drops the section, adds one entry that opens a separate
 * notification screen, or fills the section through populatePreferenceGroup. The framework does
 * not persist the switches. Their listeners call setNotificationPref, which writes the string,
 * saves it and logs an event id. isNotificationEnabled, shouldVibrate and getRingtoneUri read the
 * same keys with the same defaults, and a ringtone choice comes back through onActivityResult,
 * which stores it and refreshes the summary on ringtonePref.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.provider.Settings;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.notification.NotificationType;
import com.google.android.libraries.docs.accessibility.AccessiblePreferenceCategory;

import javax.inject.Inject;

public final class NotificationPreferenceController extends PreferenceSection {
    /**
     * Resolved per account through flagStore; when true, vibration defaults to off and the
     * ringtone defaults to none, unless the user has stored a choice.
     */
    private static Flags.ValueFlag<Boolean> defaultSilentFlag = Flags.booleanFlag("notificationDefaultSilent", false).asValueFlag();
    private static SimpleFeature separatedSettingsFlag = FeatureConditions.flagOrExperimental("notification.separated_settings");
    private static SimpleFeature turnOffNotifyTypesFlag = FeatureConditions.flagOrExperimental("notification.turn_off_notify_types");
    /**
     * Storage keys for the per-type switches; each key holds "true" or "false" in
     * AccountPreferences, and populatePreferenceGroup looks up the SHARE, ACCESS_REQUEST and
     * COMMENT entries.
     */
    public static final ImmutableMap<NotificationType, String> typeKeys = ImmutableMap.of(NotificationType.ACCESS_REQUEST, "notification_access_request", NotificationType.COMMENT, "notification_comment", NotificationType.SHARE, "notification_shared_item", NotificationType.STORAGE, "notification_storage");
    public final Provider<AccountId> accountProvider;
    public final Activity activity;
    public final AccountPreferencesFactory userPrefsFactory;
    private FeatureChecker featureChecker;
    public final FlagStore flagValues;
    private NotificationImpressions notificationLogger;
    /**
     * Created in populatePreferenceGroup; updateRingtoneSummary writes its summary, so it must
     * exist before that method or onActivityResult runs.
     */
    private Preference ringtonePref;

    @Inject
    NotificationPreferenceController(Provider<AccountId> accountProvider, AccountPreferencesFactory accountPreferencesFactory, FlagStore flagStore, FeatureChecker featureChecker, Activity activity, NotificationImpressions notificationImpressions) {
        this.accountProvider = accountProvider;
        this.userPrefsFactory = accountPreferencesFactory;
        this.flagValues = flagStore;
        this.featureChecker = featureChecker;
        this.activity = activity;
        this.notificationLogger = notificationImpressions;
    }

    /**
     * Adds one per-type switch to category. Its initial state comes from the string stored under
     * key, and its changes go through SettingToggleListener to setNotificationPref with
     * eventIdEnabled or eventIdDisabled.
     */
    private final void addNotificationTypePref(String key, int eventIdEnabled, int eventIdDisabled, int titleResId, PreferenceCategory category) {
        SwitchPreference pref = new SwitchPreference(this.activity);
        pref.setOnPreferenceChangeListener(new SettingToggleListener(this, key, eventIdEnabled, eventIdDisabled));
        pref.setTitle(titleResId);
        // The framework must not store this value, because it lives in AccountPreferences and the
        // listener writes it there.
        pref.setPersistent(false);
        pref.setKey(key);
        AccountPreferences accountPrefs = this.userPrefsFactory.getPreferences(this.accountProvider.get());

        boolean isOn;
        if (key == null) {
            throw new NullPointerException();
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a stored "false"
        // or any other text reads as off.
        String value = accountPrefs.getString(key, null);
        // A type that was never set counts as enabled.
        if (value != null) {
            isOn = Boolean.parseBoolean(value);
        } else {
            isOn = true;
        }

        pref.setChecked(isOn);
        category.addPreference(pref);
        // Set after addPreference because the dependency is looked up in the hierarchy the switch
        // has just joined; while the master switch is off, this switch is disabled.
        pref.setDependency("notification_settings");
    }

    /**
     * An absent value means enabled, which matches the initial state of the master switch in
     * populatePreferenceGroup.
     */
    public static boolean isNotificationEnabled(AccountPreferencesFactory accountPreferencesFactory, AccountId accountId) {
        String value = accountPreferencesFactory.getPreferences(accountId).getString("notification_settings", null);
        return value != null ? Boolean.parseBoolean(value) : true;
    }

    /**
     * A stored choice wins; otherwise the default is the inverse of defaultSilentFlag. For
     * example, with nothing stored and the flag resolving true the result is false, while a stored
     * "true" gives true whatever the flag says.
     */
    public static boolean shouldVibrate(AccountPreferencesFactory accountPreferencesFactory, AccountId accountId, FlagStore flagStore) {
        AccountPreferences accountPrefs = accountPreferencesFactory.getPreferences(accountId);
        boolean shouldVibrate = !flagStore.resolveValue(accountId, defaultSilentFlag.base.key, defaultSilentFlag.base.parser, defaultSilentFlag.base.defaultValue).booleanValue();
        String value = accountPrefs.getString("notification_vibrate", null);
        return value != null ? Boolean.parseBoolean(value) : shouldVibrate;
    }

    public static String getRingtoneUri(AccountPreferencesFactory accountPreferencesFactory, AccountId accountId, FlagStore flagStore) {
        AccountPreferences accountPrefs = accountPreferencesFactory.getPreferences(accountId);
        // The default is the system default notification sound, or null when the silent flag is
        // on, so an account with nothing stored and the flag on gets null.
        String defaultValue = flagStore.resolveValue(accountId, defaultSilentFlag.base.key, defaultSilentFlag.base.parser, defaultSilentFlag.base.defaultValue).booleanValue() ? null : Settings.System.DEFAULT_NOTIFICATION_URI.toString();
        String value = accountPrefs.getString("notification_ringtone", defaultValue);
        // The silent marker stands for "no ringtone".
        boolean isSilent = "notification_ringtone_silent".equals(value);
        // Null therefore comes back both for the silent marker and for a null default, and
        // updateRingtoneSummary shows the no-ringtone text for either.
        return isSilent ? null : value;
    }

    /**
     * Shows the current ringtone's title as the summary. It falls back to settings_no_ringtone
     * when there is no URI or RingtoneManager returns no Ringtone for it.
     */
    private final void updateRingtoneSummary() {
        String ringtoneUri = getRingtoneUri(this.userPrefsFactory, this.accountProvider.get(), this.flagValues);
        Ringtone ringtone;
        String title;
        if (ringtoneUri != null && (ringtone = RingtoneManager.getRingtone(this.activity, Uri.parse(ringtoneUri))) != null) {
            title = ringtone.getTitle(this.activity);
        } else {
            title = this.activity.getString(R.string.settings_no_ringtone);
        }
        this.ringtonePref.setSummary(title);
    }

    @Override
    public final int getPriority() {
        return R.xml.preferences;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 1 with RESULT_OK (-1) and a non-null intent; any other result,
        // such as a cancelled picker, leaves the stored ringtone unchanged.
        if (requestCode != 1 || resultCode != -1 || data == null) {
            return;
        }
        // A null picked URI means the user chose silence.
        Uri pickedUri = (Uri) data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
        String ringtoneUri = pickedUri != null ? pickedUri.toString() : null;
        AccountId account = this.accountProvider.get();
        AccountPreferences accountPreferences = this.userPrefsFactory.getPreferences(account);
        if (ringtoneUri != null) {
            accountPreferences.putString("notification_ringtone", ringtoneUri);
        } else {
            // The marker is stored rather than the key removed, because an absent key would make
            // getRingtoneUri fall back to its default sound.
            accountPreferences.putString("notification_ringtone", "notification_ringtone_silent");
        }
        this.userPrefsFactory.savePreferences(accountPreferences);
        NotificationImpressions notificationImpressions = this.notificationLogger;
        // Logs event 3 when a sound was picked and 4 when silence was.
        int eventId = 4;
        if (ringtoneUri != null) {
            eventId = 3;
        }
        notificationImpressions.onSettingsChanged(account, eventId);
        updateRingtoneSummary();
    }

    /**
     * Rebuilds the group from scratch. First comes the master switch keyed notification_settings,
     * then the ringtone entry and, when present, the vibrate switch, both of which depend on it.
     * The per-type category follows when both turnOffNotifyTypesFlag and separatedSettingsFlag are
     * on.
     */
    public final void populatePreferenceGroup(PreferenceGroup prefs) {
        boolean hasVibrator;
        boolean isOn = false;
        if (prefs == null) {
            throw new NullPointerException();
        }
        // The vibrate switch is offered only when the device reports a vibrator.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
        if (vibrator == null || !vibrator.hasVibrator()) {
            hasVibrator = false;
        } else {
            hasVibrator = true;
        }
        SwitchPreference notificationsEnabledToggle = new SwitchPreference(this.activity);
        notificationsEnabledToggle.setOnPreferenceChangeListener(new NotificationsToggleListener(this));
        notificationsEnabledToggle.setTitle(R.string.settings_toggle_notifications);
        notificationsEnabledToggle.setSummary(this.activity.getString(R.string.settings_toggle_notifications_summary, new Object[]{this.accountProvider.get().name}));
        notificationsEnabledToggle.setPersistent(false);
        notificationsEnabledToggle.setKey("notification_settings");
        // Same read and default as isNotificationEnabled: nothing stored means on.
        String value = this.userPrefsFactory.getPreferences(this.accountProvider.get()).getString("notification_settings", null);
        if (value != null) {
            isOn = Boolean.parseBoolean(value);
        } else {
            isOn = true;
        }
        notificationsEnabledToggle.setChecked(isOn);
        // Clearing first keeps a repeated call from duplicating entries. The master switch must be
        // added before any dependent names it in setDependency.
        prefs.removeAll();
        prefs.addPreference(notificationsEnabledToggle);
        this.ringtonePref = new Preference(this.activity);
        this.ringtonePref.setOnPreferenceClickListener(new RingtoneClickListener(this));
        this.ringtonePref.setKey("notification_ringtone");
        this.ringtonePref.setPersistent(false);
        this.ringtonePref.setTitle(R.string.settings_ringtone_title);
        prefs.addPreference(this.ringtonePref);
        this.ringtonePref.setDependency("notification_settings");
        // Relies on ringtonePref having been assigned just above.
        updateRingtoneSummary();
        if (hasVibrator) {
            SwitchPreference switchPreference = new SwitchPreference(this.activity);
            switchPreference.setOnPreferenceChangeListener(new VibrateToggleListener(this));
            switchPreference.setTitle(R.string.settings_vibrate);
            switchPreference.setPersistent(false);
            // The initial state comes from shouldVibrate, so the silent flag also governs this
            // default; VibrateToggleListener writes notification_vibrate.
            switchPreference.setChecked(shouldVibrate(this.userPrefsFactory, this.accountProvider.get(), this.flagValues));
            prefs.addPreference(switchPreference);
            switchPreference.setDependency("notification_settings");
        }
        if (this.featureChecker.isEnabled(turnOffNotifyTypesFlag) && this.featureChecker.isEnabled(separatedSettingsFlag)) {
            PreferenceCategory preferenceCategory = new AccessiblePreferenceCategory(this.activity);
            preferenceCategory.setTitle(R.string.settings_category_notification_types);
            prefs.addPreference(preferenceCategory);
            addNotificationTypePref(typeKeys.get(NotificationType.SHARE), 9, 10, R.string.settings_notification_share_title, preferenceCategory);
            addNotificationTypePref(typeKeys.get(NotificationType.ACCESS_REQUEST), 11, 12, R.string.settings_notification_access_request_title, preferenceCategory);
            // The comment switch also needs COMMENT_FLAG, on top of the two features checked
            // above.
            if (this.featureChecker.isEnabled(NotificationFlags.COMMENT_FLAG)) {
                addNotificationTypePref(typeKeys.get(NotificationType.COMMENT), 13, 14, R.string.settings_notification_comment_title, preferenceCategory);
            }
        }
    }

    @Override
    public final void onCreatePreferences(PreferenceScreen preferences) {
        // The group keyed notification is required, and a missing one throws NullPointerException.
        Preference preference = preferences.findPreference("notification");
        if (preference == null) {
            throw new NullPointerException();
        }
        PreferenceGroup notificationSection = (PreferenceGroup) preference;
        // Without the notifications feature the whole section is removed. With
        // separatedSettingsFlag on, the section gets only an entry that opens the separate screen
        // for the current account. Otherwise the full set of controls is built here.
        if (!this.featureChecker.isEnabled(CommonFeature.NOTIFICATIONS)) {
            preferences.removePreference(notificationSection);
        } else if (this.featureChecker.isEnabled(separatedSettingsFlag)) {
            AccountId account = this.accountProvider.get();
            Preference openNotifications = new Preference(this.activity);
            openNotifications.setTitle(this.activity.getString(R.string.preferences_open_notifications));
            openNotifications.setOnPreferenceClickListener(new OpenNotificationsClickListener(this, account));
            notificationSection.addPreference(openNotifications);
        } else {
            populatePreferenceGroup(notificationSection);
        }
    }

    /**
     * Writes newValue as "true" or "false" under key, saves it, then logs eventIdEnabled or
     * eventIdDisabled for the account. For example, turning the vibrate switch off stores "false"
     * under notification_vibrate and logs 6.
     */
    public final void setNotificationPref(String key, boolean newValue, int eventIdEnabled, int eventIdDisabled) {
        AccountId account = this.accountProvider.get();
        AccountPreferences accountPrefs = this.userPrefsFactory.getPreferences(account);
        if (key == null) {
            throw new NullPointerException();
        }
        accountPrefs.putString(key, Boolean.toString(newValue));
        this.userPrefsFactory.savePreferences(accountPrefs);
        NotificationImpressions notificationImpressions = this.notificationLogger;
        // Log the event matching the new state.
        if (!newValue) {
            eventIdEnabled = eventIdDisabled;
        }
        notificationImpressions.onSettingsChanged(account, eventIdEnabled);
    }
}
