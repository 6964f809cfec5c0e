/*
 * Connects the data-usage and clear-cache entries of the preferences screen to their handlers.
 * setup must run before onCreatePreferences: setup registers the sync-disable and clear-cache
 * dialog factories and keeps the returned handles, and the listeners attached later carry those
 * handles. Without a mobile network the whole data-usage category is removed. Otherwise the
 * sync-over-wifi switch gets a change listener with the DISABLED display condition. The
 * clear-cache entry gets a click listener bound to this installer.
 */
package com.google.android.apps.docs.preferences;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import com.google.android.apps.docs.sync.filemanager.GarbageCollector;
import com.google.android.libraries.docs.device.Connectivity;

import java.io.File;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.ActivityParams;
import unnamed.CommonPreferenceChangeListener;
import unnamed.CommonPreferenceClickListener;
import unnamed.ClearCacheDialogFactory;
import unnamed.DialogRegistry;
import unnamed.DisableSyncDialogFactory;
import unnamed.FeedbackReporter;
import unnamed.FlagStore;
import unnamed.Flags;
import unnamed.PreferenceSection;
import unnamed.Provider;
import unnamed.SyncTaskRegistry;

/**
 * A section of {@link DocsPreferencesActivity} which provides controllers for common application
 * preferences.
 */
public final class CommonPreferencesInstaller extends PreferenceSection {
  /**
   * The default help URL has one %s placeholder for the caller to fill in.
   */
  public static final Flags.FlagReader<String> HELP_SYNC_ON_MOBILE_DATA_URL =
      Flags.stringFlag("helpSyncOnMobileData",
          "http://support.google.com/drive/?hl=%s&p=drive_mobile_data").asReader();

  public final Provider<AccountId> accountProvider;
  public final Activity activity;
  private FlagStore dialogFactory;
  private Connectivity connectivity;
  public final FeedbackReporter syncPolicy;
  public final GarbageCollector garbageCollector;
  public final Provider<SyncTaskRegistry> dataProvider;
  public PreferenceScreen preferenceScreen;
  /**
   * Null until onCreatePreferences finds the switch, and it stays null on devices without a mobile
   * network.
   */
  public SwitchPreference syncOverWifiPreference = null;
  public Preference clearCachePreference = null;
  /**
   * Handle from setup that onCreatePreferences passes to the switch's listener; if setup has not
   * run first, the listener receives null.
   */
  private ActivityParams wifiSyncSubscription;
  public ActivityParams cacheSubscription;

  @Inject
  public CommonPreferencesInstaller(Provider<AccountId> accountProvider,
      Activity activity, FlagStore dialogFactory, Connectivity connectivity,
      FeedbackReporter syncPolicy, GarbageCollector garbageCollector,
      Provider<SyncTaskRegistry> dataProvider) {
    this.accountProvider = accountProvider;
    this.activity = activity;
    this.dialogFactory = dialogFactory;
    this.connectivity = connectivity;
    this.syncPolicy = syncPolicy;
    this.garbageCollector = garbageCollector;
    this.dataProvider = dataProvider;
  }

  @Override
  public final int getPriority() {
    // DocsPreferencesActivity passes this value to addPreferencesFromResource, so it names the
    // preference resource this section inflates.
    return 2131230730;
  }

  public static FlagStore getDialogFactory(CommonPreferencesInstaller installer) {
    return installer.dialogFactory;
  }

  @Override
  public final void onCreatePreferences(PreferenceScreen preferenceScreen) {
    if (preferenceScreen == null) {
      throw new NullPointerException();
    }
    this.preferenceScreen = preferenceScreen;
    // Each key lookup below throws NullPointerException when the inflated screen lacks that
    // preference.
    if (!connectivity.hasMobileNetwork()) {
      String valueOf = String.valueOf("docs_preference_screen.data_usage");
      PreferenceCategory findPreference = (PreferenceCategory) this.preferenceScreen.findPreference(valueOf.length() == 0 ? new String("docs_preference_screen.data_usage") : valueOf);
      if (findPreference == null) {
        throw new NullPointerException();
      }
      this.preferenceScreen.removePreference(findPreference);
    } else {
      String str = String.valueOf("shared_preferences.sync_over_wifi_only");
      SwitchPreference findPreference2 = (SwitchPreference) this.preferenceScreen.findPreference(str.length() == 0 ? new String("shared_preferences.sync_over_wifi_only") : str);
      if (findPreference2 == null) {
        throw new NullPointerException();
      }
      this.syncOverWifiPreference = findPreference2;
      // This is the same key as findPreference2, so the listener is attached to the switch just
      // stored.
      Preference findPreference3 = this.preferenceScreen.findPreference("shared_preferences.sync_over_wifi_only");
      if (findPreference3 == null) {
        throw new NullPointerException();
      }
      ActivityParams activityParams = this.wifiSyncSubscription;
      findPreference3.setOnPreferenceChangeListener(new CommonPreferenceChangeListener(DialogDisplayCondition.DISABLED, activityParams));
    }
    String str2 = String.valueOf("clear_cache");
    Preference findPreference4 = this.preferenceScreen.findPreference(str2.length() == 0 ? new String("clear_cache") : str2);
    if (findPreference4 == null) {
      throw new NullPointerException();
    }
    this.clearCachePreference = findPreference4;
    // The listener receives the installer itself, so it can reach the public fields such as
    // cacheSubscription and garbageCollector.
    this.clearCachePreference.setOnPreferenceClickListener(new CommonPreferenceClickListener(this));
  }

  @Override
  public final void setup(DialogRegistry dialogRegistry) {
    // The handles returned by the registry are kept for the listeners that onCreatePreferences
    // attaches.
    this.wifiSyncSubscription = dialogRegistry.register(new DisableSyncDialogFactory(this));
    this.cacheSubscription = dialogRegistry.register(new ClearCacheDialogFactory(this));
  }

  /**
   * Works depth-first, deleting children before their directory, because File.delete does not
   * remove a non-empty directory. The boolean results of delete are discarded.
   */
  public final void deleteRecursively(File file) {
    if (file.isDirectory()) {
      for (File file2 : file.listFiles()) {
        deleteRecursively(file2);
      }
    }
    file.delete();
  }

  public static void bindChangeListener(Preference preference,
      ActivityParams info, DialogDisplayCondition showDialog) {
    preference.setOnPreferenceChangeListener(new CommonPreferenceChangeListener(showDialog, info));
  }

  /**
   * ENABLED returns isEnabled, DISABLED returns !isEnabled, and ALWAYS returns true. For example,
   * with DISABLED, switching a preference off (isEnabled false) returns true. A null condition
   * throws NullPointerException.
   */
  public static boolean applyDisplayCondition(boolean isEnabled, DialogDisplayCondition showDialog) {
    return showDialog.equals(DialogDisplayCondition.ENABLED)
        ? isEnabled
        : (showDialog.equals(DialogDisplayCondition.DISABLED)
            ? !isEnabled
            : true);
  }

  /**
   * When a dialog is displayed on a preference change.
   */
  public enum DialogDisplayCondition {
    ALWAYS,
    ENABLED,
    DISABLED,
  }
}
