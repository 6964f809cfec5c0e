/*
 * A background task, queued by AppsFeaturesPrefs.isAppsFeaturesDisabled, that works out whether
 * apps features are off and stores the result. A cached account check is reused when present.
 * Otherwise, with no Google accounts the feature counts as disabled only if work accounts exist.
 * With Google accounts, it is disabled only when every one is in the disabled set, and per-account
 * flags are rewritten. The result is then cached and written to shared preferences.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences.Editor;

import java.util.Set;

final class AppsFeaturesSyncTask implements Runnable {
  private Context context;

  AppsFeaturesSyncTask(Context tempContext){
    this.context = tempContext;
  }

  @Override
  public final void run() {
    boolean disabled = false;
    Context ctx = context;
    if (AppsFeaturesPrefs.appsFeaturesEnabled.isPresent()) {
      disabled = AppsFeaturesPrefs.appsFeaturesEnabled.get().booleanValue();
    }
    else {
      Account[] arr = AccountsCentral.factory.newInstance(ctx).getGoogleAccounts();
      if (arr.length == 0) {
        if (AccountsCentral.factory.newInstance(ctx).getWorkAccounts().length == 0) {
          disabled = false;
        } else {
          disabled = true;
        }
      }
      else {
        Set<Account> disabledAccountsSet = Sets.newHashSet(AccountsCentral.factory.newInstance(ctx).getDisabledGoogleAccounts());
        // Getting these prefs for the first time also queues a PerAccountFeaturesSyncTask.
        Editor prefs = AppsFeaturesPrefs.getPerAccountPrefs(ctx).edit();
        // Clearing first drops entries for accounts no longer present.
        prefs.clear();
        // Starts true and flips once an enabled account appears; for accounts A and B with only B
        // disabled, the result is false.
        disabled = true;
        for (Account account : arr) {
          boolean disabledForAccount = disabledAccountsSet.contains(account);
          if (!disabledForAccount) {
            disabled = false;
          }
          prefs.putBoolean(account.name, disabledForAccount);
        }
        prefs.commit();
      }
      AppsFeaturesPrefs.cacheAppsFeaturesState(disabled);
    }
    AppsFeaturesPrefs.storeAppsFeaturesDisabled(context, disabled);
  }
}
