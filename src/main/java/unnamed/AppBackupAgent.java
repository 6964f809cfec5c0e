package unnamed;

import android.accounts.Account;
import android.app.backup.BackupDataInput;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;

import java.util.Map;
import java.util.Set;

/**
 * Backup agent for the Android app. This is responsible for backing up a file per account, the
 * help card and warm welcome files, and the given SharedPreferences keys.
 */
public class AppBackupAgent extends BackupAgentBase {

  @Override
  protected final Map<String, BackupHandler> getBackupHandlers() {
    // File keys are recomputed per backup from the enabled accounts, so removed accounts drop out.
    ImmutableSet.Builder<String> keys = new ImmutableSet.Builder<>();
    addBackupKeys(keys);
    ImmutableCollection<String> allKeys = keys.build();

    ImmutableMap.Builder<String, BackupHandler> files =
        new ImmutableMap.Builder<>();

    for (String fileKey : allKeys) {
      files.put(fileKey, new FileBackupHandler());
    }
    Set<String> preferenceKeys =
        getPreferenceKeys();
    // A preference handler is added only when a subclass supplies keys; the base returns an empty
    // set.
    if (!preferenceKeys.isEmpty()) {
      String prefFile;
      // From API 24 the framework gives the default preferences name; before that it is the
      // package name plus "_preferences".
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        prefFile = PreferenceManager.getDefaultSharedPreferencesName(this);
      } else {
        prefFile = String.valueOf(getPackageName()).concat("_preferences");
      }
      if (preferenceKeys == null) {
        throw new NullPointerException("Null collection given.");
      }
      files.put(prefFile, new PreferenceBackupHandler(preferenceKeys));
    }
    return files.build();
  }

  /**
   * Adds the backup keys: one per account, plus the help card and warm welcome ones.
   */
  private void addBackupKeys(ImmutableSet.Builder<String> keys) {
    Account[] accounts = AccountsCentral.getEnabledAccounts(this);
    for (Account account : accounts) {
      String accountName = String.valueOf(account.name);
      // An empty account name still gives the plain "backup" key.
      keys.add(accountName.length() != 0 ? "backup".concat(accountName) : new String("backup"));
    }

    // These two keys are always present, even with no accounts.
    keys.add("HelpCard");
    keys.add("WarmWelcomePersister");
  }

  /**
   * Override this method to supply a set of SharedPreference keys to back up.
   */
  protected Set<String> getPreferenceKeys() {
    // Subclasses override this; the base backs up no preference keys.
    return (Set<String>) (Set) EmptyImmutableSet.INSTANCE;
  }

  @Override
  public void onRestore(
      BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState)
  {
    ImmutableSet.Builder<String> keys = new ImmutableSet.Builder<>();
    addBackupKeys(keys);
    ImmutableCollection<String> allKeys = keys.build();
    // On restore the same key set is used as preference file names for a
    // SharedPreferencesBackupHelper.
    addHelper(
        "prefs",
        new SharedPreferencesBackupHelper(this, allKeys.toArray(new String[allKeys.size()])));
    super.onRestore(data, appVersionCode, newState);
  }
}
