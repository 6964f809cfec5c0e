/*
 * Sets up the storage, cache, encryption and developer sections of the settings screen and reacts
 * to lifecycle calls. setup stores a dialog handle that onCreatePreferences passes to the pin
 * encryption preference, so that handle is set only if setup ran first. onCreatePreferences fills
 * the cache size list from the NetworkMonitor options, removes sections that do not apply and
 * wires listeners; CacheSizeChangeListener then sets cacheSizeChanged. onResume refreshes the
 * quota title and the cache summary, and onPause applies a changed cache size and starts garbage
 * collection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.network.AccountMetadataEntry;
import com.google.android.apps.docs.preferences.CommonPreferencesInstaller;
import com.google.android.apps.docs.sync.filemanager.GarbageCollector;
import unnamed.MoreExecutors;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class DrivePreferencesInstaller extends PreferenceSection {
    public final Activity activity;
    private PreferenceScreen preferenceScreen;
    public ListPreference cacheSizePref;
    /**
     * Set by CacheSizeChangeListener and cleared by onPause once the new size is applied, so later
     * pauses without a new choice do nothing.
     */
    public boolean cacheSizeChanged;
    public SwitchPreference pinEncryptionPref;
    public SwitchPreference streamingDecryptionPref;
    public final Refreshable helper;
    private GarbageCollector garbageCollector;
    public final ExecutorService executor;
    private Set<Object> listeners;
    private Preference storagePref;
    private Preference impressionsPref;
    private boolean devToolsEnabled;
    private final FeatureChecker featureChecker;
    private ActivityParams subscription;
    private Provider<AccountId> accountProvider;
    private AccountAboutContentReader quotaFetcher;
    private NetworkMonitor cacheSettings;

    @Inject
    DrivePreferencesInstaller(
        final Provider<AccountId> account,
        final AccountAboutContentReader quotaFetcher,
        final Activity receiver,
        final GarbageCollector garbageCollector,
        final Set<Object> set,
        final NetworkMonitor cacheSettings,
        final FeatureChecker featureChecker,
        final Refreshable helper) {
        super();
        // A single worker thread from PrioritizedThreadFactory. The core thread may time out after
        // 60000 ms idle, so no thread stays alive while the executor is unused.
        final ScheduledThreadPoolExecutor scheduledExecutor = new ScheduledThreadPoolExecutor(1, new PrioritizedThreadFactory("DrivePreferencesInstaller", 5));
        scheduledExecutor.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
        scheduledExecutor.allowCoreThreadTimeOut(true);
        this.executor = MoreExecutors.listeningDecorator(scheduledExecutor);
        this.storagePref = null;
        this.impressionsPref = null;
        this.devToolsEnabled = false;
        this.cacheSizePref = null;
        this.cacheSizeChanged = false;
        this.pinEncryptionPref = null;
        this.streamingDecryptionPref = null;
        this.quotaFetcher = quotaFetcher;
        this.accountProvider = account;
        this.activity = receiver;
        this.garbageCollector = garbageCollector;
        this.listeners = set;
        this.cacheSettings = cacheSettings;
        this.helper = helper;
        this.featureChecker = featureChecker;
        // Computed last from the activity and the feature checker, replacing the false assigned
        // above.
        this.devToolsEnabled = DeveloperTools.isEnabled(receiver, featureChecker);
    }

    @Override
    public final int getPriority() {
        return 2131230724;
    }

    /**
     * Builds an explicit intent for the given package and class and adds the account that the
     * provider returns at this call.
     */
    final Intent createActivityIntent(final String packageName, final String className) {
        final Intent intent = new Intent();
        intent.setClassName(packageName, className);
        AccountIntents.putAccount(intent, this.accountProvider.get());
        return intent;
    }

    @Override
    public final void onCreatePreferences(final PreferenceScreen preferenceScreen) {
        if (preferenceScreen == null) {
            throw new NullPointerException();
        }
        this.preferenceScreen = preferenceScreen;
        try {
            final Preference preference = this.preferenceScreen.findPreference("shared_preferences.cache_size");
            if (preference == null) {
                throw new NullPointerException();
            }
            // cacheSizePref is assigned before populateCacheSizeEntries runs, so it is non-null
            // even when that call throws and the category is removed below; in that case no change
            // listener is attached.
            this.cacheSizePref = (ListPreference)(Object)preference;
            this.populateCacheSizeEntries();
            this.cacheSizePref.setOnPreferenceChangeListener(new CacheSizeChangeListener(this));
        }
        catch (IOException ex) {
            final Preference preference = this.preferenceScreen.findPreference("cache_category");
            if (preference == null) {
                throw new NullPointerException();
            }
            final PreferenceGroup cacheGroup = (PreferenceGroup)preference;
            this.preferenceScreen.removePreference(cacheGroup);
        }
        final Preference preference = this.preferenceScreen.findPreference("enable_pin_encryption");
        if (preference == null) {
            throw new NullPointerException();
        }
        this.pinEncryptionPref = (SwitchPreference)(Object)preference;
        // With streaming decryption off, its switch is removed from the encryption group and
        // streamingDecryptionPref stays null.
        if (!this.featureChecker.isEnabled(CommonFeature.STREAMING_DECRYPTION)) {
            final Preference encryptionItem = this.preferenceScreen.findPreference("encryption");
            if (encryptionItem == null) {
                throw new NullPointerException();
            }
            final PreferenceGroup preferenceGroup = (PreferenceGroup)encryptionItem;
            final Preference streamingItem = this.preferenceScreen.findPreference("streaming_decryption");
            if (streamingItem == null) {
                throw new NullPointerException();
            }
            preferenceGroup.removePreference(streamingItem);
        }
        else {
            final Preference streamingItem = this.preferenceScreen.findPreference("streaming_decryption");
            if (streamingItem == null) {
                throw new NullPointerException();
            }
            this.streamingDecryptionPref = (SwitchPreference)(Object)streamingItem;
            // The streaming switch is usable only while pin encryption is on: a checked pin switch
            // enables it, an unchecked one disables it.
            this.streamingDecryptionPref.setEnabled(this.pinEncryptionPref.isChecked());
        }
        final Preference pinItem = this.preferenceScreen.findPreference("enable_pin_encryption");
        if (pinItem == null) {
            throw new NullPointerException();
        }
        // this.subscription is the handle stored by setup; if setup has not run yet, null is
        // passed here.
        CommonPreferencesInstaller.bindChangeListener(pinItem, this.subscription, CommonPreferencesInstaller.DialogDisplayCondition.ALWAYS);
        final Preference storageAddItem = this.preferenceScreen.findPreference("storage_add");
        if (storageAddItem == null) {
            throw new NullPointerException();
        }
        this.storagePref = storageAddItem;
        final Context context = preferenceScreen.getContext();
        final Intent activityIntent = this.createActivityIntent("com.google.android.apps.docs", "com.google.android.apps.docs.drive.devflags.FlagActivity");
        // The developer tools group stays only when developer tools are enabled and the flags
        // activity resolves on the device. In every other case the labeled block falls through and
        // removes the group.
        developerTools: {
            if (this.devToolsEnabled) {
                final boolean flagsActivityFound;
                // The query uses the same intent that the flags click listener later starts, so
                // the check and the click target agree.
                if (!context.getPackageManager().queryIntentActivities(activityIntent, 65536).isEmpty()) {
                    flagsActivityFound = true;
                }
                else {
                    flagsActivityFound = false;
                }
                if (flagsActivityFound) {
                    final Preference flagsItem = this.preferenceScreen.findPreference("prefs_flags");
                    if (flagsItem == null) {
                        throw new NullPointerException();
                    }
                    flagsItem.setOnPreferenceClickListener(new StartActivityClickListener(context, activityIntent));
                    final Preference impressionsItem = this.preferenceScreen.findPreference("prefs_impressions");
                    if (impressionsItem == null) {
                        throw new NullPointerException();
                    }
                    this.impressionsPref = impressionsItem;
                    this.impressionsPref.setOnPreferenceClickListener(new ImpressionsClickListener(this, context));
                    break developerTools;
                }
            }
            final Preference developerToolsItem = this.preferenceScreen.findPreference("developer_tools");
            if (developerToolsItem == null) {
                throw new NullPointerException();
            }
            final PreferenceGroup developerGroup = (PreferenceGroup)developerToolsItem;
            this.preferenceScreen.removePreference(developerGroup);
        }
    }

    @Override
    public final void setup(DialogRegistry activityParams) {
        // Registers the dialog from CacheDialogProvider and keeps the returned handle for
        // onCreatePreferences.
        this.subscription = activityParams.register(new CacheDialogProvider(this));
    }

    @Override
    public final void onResume() {
        final AccountMetadataWithDate accountMetadata = this.quotaFetcher.getAccountMetadata(this.accountProvider.get());
        final AccountQuotaInformation accountQuotaInformation = new AccountQuotaInformation(accountMetadata);
        // The quota type string in the account metadata decides the title: unlimited accounts show
        // only the amount used and lose the summary, all others show used and total through
        // storage_quota_format.
        if (AccountMetadataEntry.QuotaType.UNLIMITED.equals(AccountMetadataEntry.QuotaType.valueOf(accountMetadata.accountMetadata.about.quotaType))) {
            final Activity activity = this.activity;
            final Object[] array = { QuotaFormatter.format(accountQuotaInformation.quotaUsedAggregate) };
            final String string = activity.getString(R.string.storage_quota_format_unlimited, array);
            this.storagePref.setTitle(string);
            this.storagePref.setSummary(null);
        }
        else {
            final Activity activity2 = this.activity;
            final Object[] array2 = { QuotaFormatter.format(accountQuotaInformation.quotaUsedAggregate), QuotaFormatter.format(accountQuotaInformation.quotaTotal) };
            final String string2 = activity2.getString(R.string.storage_quota_format, array2);
            this.storagePref.setTitle(string2);
        }
        // The summary is rebuilt only when the list holds a value; a value of "250", for example,
        // is put into cache_size_summary.
        if (this.cacheSizePref.getValue() != null) {
            final String value = this.cacheSizePref.getValue();
            this.cacheSizePref.setSummary((CharSequence)this.activity.getResources().getString(R.string.cache_size_summary, new Object[] { value }));
        }
    }

    @Override
    public final void onPause() {
        final Object[] array = { this.cacheSizeChanged };
        // Work happens only after a cache size change. applyCacheSize takes the NetworkMonitor's
        // own cacheSize field, and garbage collection starts after it.
        if (this.cacheSizeChanged) {
            final NetworkMonitor cacheSettings = this.cacheSettings;
            cacheSettings.applyCacheSize(cacheSettings.cacheSize);
            for (final Object listener : this.listeners) {
            }
            this.garbageCollector.startCollecting();
            // Reset last, so the next pause skips this block unless the user picks another size.
            this.cacheSizeChanged = false;
        }
    }

    /**
     * Fills the cache size list. Each size becomes an entry value as a plain number and an entry
     * label formatted with storage_pref_units, and the selected size becomes the current value.
     * For sizes {100, 250} with selectedSize 250, the values are "100" and "250" and the current
     * value is "250". Any IOException from reading the options reaches the catch in
     * onCreatePreferences.
     */
    private void populateCacheSizeEntries() throws IOException {
        final NetworkMonitor.CacheSizeOptions options = this.cacheSettings.getCacheSizeOptions();
        final String format = this.activity.getResources().getString(R.string.storage_pref_units);
        final int[] sizes = options.getSizes();
        final CharSequence[] array = new CharSequence[sizes.length];
        final CharSequence[] array2 = new CharSequence[sizes.length];
        for (int i = 0; i < sizes.length; ++i) {
            array2[i] = Integer.toString(sizes[i]);
            array[i] = String.format(format, new Object[] { sizes[i] });
        }
        final String string = Integer.toString(options.selectedSize);
        this.cacheSizePref.setEntries(array);
        this.cacheSizePref.setEntryValues(array2);
        // The value must equal one of the entry values, as text, for the list to show it as
        // selected.
        this.cacheSizePref.setValue(string);
    }
}
