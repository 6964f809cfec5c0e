package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide cache and storage of the apps features disabled flag, global and per account.
 */
public final class AppsFeaturesPrefs {
  /**
   * Caches the result of the account check once it is known.
   */
  public static Optional<Boolean> appsFeaturesEnabled = (Optional<Boolean>) (Optional) Absent.INSTANCE;

  /**
   * Used to control whether we schedule the async work that syncs apps features state.
   */
  private static boolean initialized = true;

  /**
   * SharedPreferences that store per account apps features state.
   */
  private static SharedPreferences prefs;

  /**
   * Caches the apps features state.
   */
  private static Optional<Boolean> cachedEnabled = (Optional<Boolean>) (Optional) Absent.INSTANCE;

  /**
   * Stores the apps features state and caches it.
   *
   * @param context the application context
   * @param disabled whether apps features is disabled
   */
  static void storeAppsFeaturesDisabled(Context context, boolean disabled) {
    // MODE_MULTI_PROCESS is used so other processes reading this file see the rewritten value.
    SharedPreferences sharedPrefs =
        context.getSharedPreferences("google_apps_features_prefs", Context.MODE_MULTI_PROCESS);
    StringBuilder builder = new StringBuilder(34);
    builder.append("Write apps_features disabled ");
    builder.append(disabled);
    // The file is cleared before writing, so it only ever holds this one key.
    sharedPrefs.edit()
        .clear()
        .putBoolean("google_apps_features_disabled", disabled)
        .apply();
    // The in-memory cache is updated at once, while the disk write from apply() happens later.
    cachedEnabled = new PresentOptional<>(Boolean.valueOf(disabled));
  }

  /**
   * Caches the google apps account state, unless it is already cached.
   *
   * @param enabled the result of the account check
   */
  static void cacheAppsFeaturesState(boolean enabled) {
    // Only the first reported result is kept; later calls do nothing.
    synchronized (AppsFeaturesPrefs.class) {
      if (!appsFeaturesEnabled.isPresent()) {
        appsFeaturesEnabled = new PresentOptional<>(Boolean.valueOf(enabled));
      }
    }
    return;
  }

  /**
   * Returns whether apps features is disabled; schedules a sync on the first call.
   */
  public static boolean isAppsFeaturesDisabled(Context context) {
    // The sync task is scheduled only on the first call; the flag is read and written without
    // locking.
    if (!initialized) {
      Futures.immediateFuture((Object) null);
    }
    else {
      initialized = false;
      Runnable syncTask = new AppsFeaturesSyncTask(context);
      TaskScheduler.INSTANCE.lowPriorityExecutor.execute(syncTask);
    }

    // Returns false until a value is cached or stored.
    boolean disabled = false;
    if (cachedEnabled.isPresent()) {
      disabled = cachedEnabled.get().booleanValue();
    }
      else {
      SharedPreferences sharedPrefs =
        context.getSharedPreferences("google_apps_features_prefs", Context.MODE_MULTI_PROCESS);
      if (sharedPrefs.contains("google_apps_features_disabled")) {
        disabled = sharedPrefs.getBoolean("google_apps_features_disabled", false);
        StringBuilder builder = new StringBuilder(42);
        builder.append("Read existing apps_features disabled ");
        builder.append(disabled);
        cachedEnabled = new PresentOptional<>(Boolean.valueOf(disabled));
      }
    }

    return disabled;
  }

  /**
   * Returns whether apps features is disabled for the specified account.
   */
  public static boolean isDisabledForAccount(Context context, String accountName) {
    return getPerAccountPrefs(context).getBoolean(accountName, false);
  }

  /**
   * Gets the per account google apps account existence preferences.
   */
  static SharedPreferences getPerAccountPrefs(Context context) {
    // Opening the prefs for the first time also starts a background per-account sync.
    synchronized (AppsFeaturesPrefs.class) {
      if (AppsFeaturesPrefs.prefs == null) {
        AppsFeaturesPrefs.prefs =
            context.getSharedPreferences(
                "google_apps_features_per_account_prefs", Context.MODE_PRIVATE);

        Runnable syncTask = new PerAccountFeaturesSyncTask(context);
        TaskScheduler.INSTANCE.lowPriorityExecutor.execute(syncTask);
      }
      return AppsFeaturesPrefs.prefs;
    }
  }
}
