/*
 * Queued by AppsFeaturesPrefs.getPerAccountPrefs when it first creates the per-account prefs. It
 * rebuilds the per-account disabled flags and caches the overall result, using the same rules as
 * AppsFeaturesSyncTask, but never writes the overall flag. It does nothing when a result is
 * already cached. Its own getPerAccountPrefs call finds prefs already set, so no further task is
 * queued.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences.Editor;

import java.util.Set;

final class PerAccountFeaturesSyncTask implements Runnable {

  private Context context;

  PerAccountFeaturesSyncTask(Context tempContext){
    context = tempContext;
  }

  @Override
  public final void run() {
    Context ctx = context;
    boolean disabled = false;
    if (AppsFeaturesPrefs.appsFeaturesEnabled.isPresent()) {
      disabled = AppsFeaturesPrefs.appsFeaturesEnabled.get().booleanValue();
    } else {
      Account[] arr = AccountsCentral.factory.newInstance(ctx).getGoogleAccounts();
      if (arr.length == 0) {
        if (AccountsCentral.factory.newInstance(ctx).getWorkAccounts().length == 0) {
          disabled = false;
        } else {
          disabled = true;
        }
      }
      else {
        Set<Account> accountsSet = Sets.newHashSet(AccountsCentral.factory.newInstance(ctx).getDisabledGoogleAccounts());
        Editor prefs = AppsFeaturesPrefs.getPerAccountPrefs(ctx).edit();
        prefs.clear();
        // Disabled only if every Google account is in the disabled set.
        disabled = true;
        for (Account account : arr) {
          boolean disabledForAccount = accountsSet.contains(account);
          if (!disabledForAccount) {
            disabled = false;
          }
          prefs.putBoolean(account.name, disabledForAccount);
        }
        prefs.commit();
      }
      AppsFeaturesPrefs.cacheAppsFeaturesState(disabled);
    }
  }
}
